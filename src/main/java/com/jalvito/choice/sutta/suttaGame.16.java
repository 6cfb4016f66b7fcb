package com.jalvito.choice.sutta;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import java.util.Vector;

/**
 * Money totals are kept as long because max_money is above the int range.
 */
public class suttaGame {
	
	static long max_money = 99999999990L;
	
	/**
	 * One card slot in a hand. A new slot has exist false and card 255 until set_card or
	 * set_hide_card fills it; set_hide_card deals it face down and open() turns it up.
	 */
	class gameDeck{
		public gameDeck(){
			hide	= true;
			exist	= false;
			card	= 255;
			visible = true;
		}
		public void set_card(int in_card){
			card = in_card;
			hide = false;
			exist = true;
		}
		public void set_hide_card(int in_card){
			card = in_card;
			hide = true;
			exist = true;
		}
		public void open(){
			hide = false;
		}
		boolean hide, exist, visible;
		int card; 
	}
	
	boolean game_bet_check;
	boolean game_bet_enable; 
	int[] game_die;

	int[] game_minuse_money;
	gameDeck[][] game_player_deck;
	int[] game_deck;
	long[] game_user_money;
	betMoney[] game_bet_move_money;
	int game_player_first;
	int game_bet_player;
	int game_bet_turn;
	/**
	 * Last bet turn per card round, indexed by game_card_index - 1, so game_card_index must be 1
	 * or 2 wherever this is read.
	 */
	static final int[] game_bet_max_turn = {2, 5};
	long[] game_bet_user;
	long game_bet_total;
	long game_bet_current;
	int game_card_index;
	int game_deck_index;
	
	long game_bet_money;
	int game_bet_frame;
	int game_target_bet = -1;
	Vector<betMoney> game_bet_floar_money;
	
	int game_status;
	int PLAYER_ME;
	int game_bet_ani;
	int game_bet_base;
	Bitmap game_back;
	
	Bitmap game_bet_floar;
	int game_mode = 1;
	int[] bluetooth_player_type = null;
	int bluetooth_my_index;
	int bluetooth_my_type;
	int[] bluetooth_player_connect_id = null;
	int bluetooth_mission;
	boolean regame_start = false;	

	Bitmap game_mission;
	int game_mission_frame;
	int game_mission_type;
	long player_bet_show;
	boolean turn_check_complete_next;
	int turn_check_frame;
	suttaButton[] game_bet_buttons;
	boolean game_regame_flag;
	boolean option_mission;
	
	// ♡화투치는 (화투없이) 돈걸기를 진행하는 함수입니다
	void game_bet_init(){
		game_bet_current	= 0;
		game_bet_frame		= -1;
		game_bet_player		= game_player_first;
		game_bet_turn		= 0;
		game_bet_check		= false;
		
		if(game_bet_player == PLAYER_ME && game_die[game_bet_player] == 0){
			
			if(game_mode ==0 && bluetooth_player_type[4]==4 && bluetooth_my_type==2 ){
				if(bluetooth_player_type[game_bet_player]==9){
					System.out.println("@game_bet_init--0");
					game_bet_process(game_vs_bet_bluetooth(game_bet_turn));
				}else{
					System.out.println("@game_bet_init--1");
					// A negative game_target_bet means no remote bet has arrived, so the status
					// goes to 8 instead of playing one.
					if(game_target_bet<0){
						game_status = 8;
					}else{
						game_bet_process(game_target_bet);
						
					}
					
					// Reset after use so one received bet is never applied twice.
					game_target_bet = -1;
				}
			}else{
				game_bet_enable = true;
				// Buttons 0 and 4 follow game_can_bet; game_bet_buttons must hold at least six
				// entries.
				if(game_can_bet(PLAYER_ME, 0))
					game_bet_buttons[0].enable = true;
				else
					game_bet_buttons[0].enable = false;
				game_bet_buttons[1].enable = true;
				game_bet_buttons[2].enable = false;
				game_bet_buttons[3].enable = false;
				if(game_can_bet(PLAYER_ME, 4))
					game_bet_buttons[4].enable = true;
				else
					game_bet_buttons[4].enable = false;
				game_bet_buttons[5].enable = true;	
			}
		}else{	
			if(game_die[game_bet_player] != 0){
				do{
					game_bet_player++;
					game_bet_player %= 4;
				}while((game_die[game_bet_player] != 0));
			}
			
			if(game_bet_player == PLAYER_ME && game_die[game_bet_player] == 0){
				
				if(game_mode ==0 && bluetooth_player_type[4]==4 && bluetooth_my_type==2){
					if(bluetooth_player_type[game_player_first]==9){
						game_bet_process(game_vs_bet_bluetooth(game_bet_turn));
					}else{
						if(game_target_bet<0){
							game_status = 8;
						}else{
							game_bet_process(game_target_bet);
							
						}
						game_target_bet = -1;
					}
				}else{
					game_bet_enable = true;
					if(game_can_bet(PLAYER_ME, 0))
						game_bet_buttons[0].enable = true;
					else
						game_bet_buttons[0].enable = false;
					game_bet_buttons[1].enable = true;
					game_bet_buttons[2].enable = false;
					game_bet_buttons[3].enable = false;
					if(game_can_bet(PLAYER_ME, 4))
						game_bet_buttons[4].enable = true;
					else
						game_bet_buttons[4].enable = false;
					game_bet_buttons[5].enable = true;	
				}
				
			
			
			}else{
				if(game_mode ==0){
					if(bluetooth_player_type[game_bet_player]==9){
						game_bet_process(game_vs_bet_bluetooth(game_bet_turn));
					}else{
						if(game_target_bet<0){
							game_status = 8;
						}else{
							game_bet_process(game_target_bet);
						}
						game_target_bet = -1;
					}
					
					System.out.println("game_status==="+game_status);
				}else{
					game_bet_process(game_vs_bet(game_bet_turn));
				}
			}
		}
	}

	protected void button_process(int nID){
	}
	
	boolean game_is_kwang(int card){
		// Only cards 0, 4 and 14 count here.
		return (card == 0) || (card == 4) || (card == 14);
	}
	
	boolean game_is_jang(int card){
		// With a 20-card deck this holds only for cards 18 and 19.
		return (card > 17);
	}
	
	void game_bet_disable(){
		for(int i = 0; i < game_bet_buttons.length; i++){
			game_bet_buttons[i].enable = false;
		}
		game_bet_enable = false;
	}
	
	void game_bet_next(){
		//all money to floar
		
		boolean next_check, check;
		
		System.out.println("22222222-----------------------game_target_bet==="+game_target_bet);
		
		// Moves every placed chip to the floor, then marks it with type -1 so the next call does
		// not add it again.
		for(int i = 0; i < game_bet_move_money.length; i++){
			if(game_bet_move_money[i].type >= 0){
				add_floar_money(new betMoney(game_bet_move_money[i]));
				game_bet_move_money[i].type = -1;
			}
		}
		
		game_bet_total += game_bet_money;
		game_bet_user[game_bet_player] += game_bet_money;
		if(game_bet_player == PLAYER_ME){
			player_bet_show = game_bet_user[PLAYER_ME] - game_minuse_money[PLAYER_ME];
		}
		
		// game_bet_ani 5 marks the betting player dead. With one or no live players left, betting
		// ends at once.
		if(game_bet_ani == 5){
			int count = 0;
			game_die[game_bet_player] = 1;
			for(int i = 0; i < 4; i++)
				if(game_die[i] == 0)
					count++;
			if(count <= 1){
				game_bet_disable();
				game_status = 6;
				game_winlose_init(true);
				return;
			}
		}
		
		next_check = false;
		while(true){
			game_bet_player++;
			game_bet_player %= 4;
			if(game_die[game_bet_player] == 0){
				
				// The turn count rises when play passes game_player_first. If that player is dead,
				// next_check stands in for them so the count still rises.
				if(game_bet_player == game_player_first || next_check){
					game_bet_turn++;
				}
				
				// Betting closes when every live player has put in the same total after the first
				// turn. For example, 300, 300 and 300 closes it, while 300, 300 and 200 does not.
				// Before the second card round another deal starts; otherwise the result is
				// settled.
				if(game_bet_ani == 2){
					long[] moneyC = new long[4];
					int moneyi = 0;
					check = true;
					for(int i = 0; i < 4; i++)
						if(game_die[i] == 0)
							moneyC[moneyi++] = game_bet_user[i];
					
					for(int i = 1; i < moneyi; i++){
						if(moneyC[i - 1] != moneyC[i])
							check = false;
					}
					
					if(check && game_bet_turn > 0){
						if(game_card_index < 2){
							game_split_start();
							game_bet_disable();
							break;
						}else{
							game_bet_disable();
							game_status = 6;
							game_winlose_init(false);
							break;
						}
					}
				}
				game_bet_frame = -1;
				
					if(game_mode==0 ){
						if(bluetooth_my_type != 0 ){
							System.out.println(">> my type client = "+game_bet_player);
							send(bluetooth_player_connect_id[0],34,Integer.toString(bluetooth_my_index) );
							turn_check_frame = 0;
							turn_check_complete_next = false;
						}else{
								turn_check_complete_next = false;
						}

					}
					
				if(game_bet_player == PLAYER_ME){
					
					if(game_mode ==0 && bluetooth_player_type[4]==4 && bluetooth_my_type==2){
						if(bluetooth_player_type[game_bet_player]==9){
							game_status = 8;
						}else{
							if(game_target_bet<0){
								game_status = 8;
							}else{
								game_bet_process(game_target_bet);
							}
							game_target_bet = -1;
							
						}
					}else{
						if(game_mode ==0 )
						{
							game_status = 8;
							game_bet_disable();
						}else
						{
							game_bet_enable = true;
							if(game_bet_current == 0 && game_can_bet(PLAYER_ME, 0))
								game_bet_buttons[0].enable = true;
							else
								game_bet_buttons[0].enable = false;
							game_bet_buttons[1].enable = false;
							game_bet_buttons[2].enable = true;
							if(game_bet_current > 0 && game_can_bet(PLAYER_ME, 3))
								game_bet_buttons[3].enable = true;
							else
								game_bet_buttons[3].enable = false;
							if(game_can_bet(PLAYER_ME, 4))
								game_bet_buttons[4].enable = true;
							else
								game_bet_buttons[4].enable = false;
							game_bet_buttons[5].enable = true;
						}
					}	
				}else{
					if(game_mode ==0){
						if(bluetooth_player_type[game_bet_player]==9){
							System.out.println("next cpu");
							game_status = 8;
						}else{
							if(game_target_bet<0){
								System.out.println("next user = "+game_target_bet);
								game_status = 8;
							}else{
								System.out.println("next user = "+game_target_bet);
								game_bet_process(game_target_bet);
								game_target_bet = -1;
							}
							
						}

					}else{
						game_bet_process(game_vs_bet(game_bet_turn));
					}
					
					game_bet_disable();
				}
				if(game_mode == 0 ){
					System.out.println(">> my type player = "+game_bet_player);
					if(bluetooth_my_type == 0 )
						game_turn_ani_comp_check(0);
				}				
				break;
			}else{
				if(game_bet_player == game_player_first)
					next_check = true;
			}
		}
	}
	
	
	boolean game_can_bet(int player, int bet){
		boolean moneyc;
		
		// The first three checks use game_bet_player, not player. Any live player with no money
		// left blocks every bet.
		if(game_bet_turn == game_bet_max_turn[game_card_index - 1]
		|| game_user_money[game_bet_player] <= 0 ||
				(game_bet_check && game_bet_player == game_player_first))
			return false;
		
		if(game_user_money[player] <= game_bet_current)
			return false;
		
		moneyc = false;
		for(int i = 0; i < 4; i++)
			if(game_die[i] == 0 && game_user_money[i] <= 0){
				moneyc = true;
				break;
			}
		if(moneyc)
			return false;
		
		switch(bet){
			case 0:
				// Bet 0 needs at least game_bet_base, and only the first player may make it.
				if(game_user_money[player] >= game_bet_base && game_bet_player == game_player_first)
					return true;
				else return false;
			case 3:
				// Bet 3 needs twice the current bet, e.g. 400 when game_bet_current is 200.
				if(game_user_money[player] >= game_bet_current * 2)
					return true;
				else return false;
			case 4:
				if(game_user_money[player] >= game_bet_base)
					return true;
				else return false;
		}
		
		return false;
	}

	/**
	 * Same choices as game_vs_bet, but draws from get_rand2.
	 */
	int game_vs_bet_bluetooth(int turn){
	
		int bet = 2;
		int[] compare = {9, 12, 17, 23, 26};
		int first_player;
		// Finds the first live player at or after game_player_first.
		for(first_player = game_player_first; game_die[first_player] != 0; first_player++, first_player %= 4);
		if(turn == game_bet_max_turn[game_card_index - 1]){
			// The chance grows with the turn. With a non-negative random value, "% 1000 <= turn *
			// 200 + 200" is about 20% on turn 0 and 40% on turn 1.
			if(game_card_index != 1 && !is_order_win(get_player_order(1, false), compare[turn])
					&& get_rand2() % 1000 <= turn * 200 + 200)
				bet = 5;
		}else if(game_card_index == 1){
			if(game_can_bet(game_bet_player, 4) && (game_is_kwang(game_player_deck[1][0].card) || game_is_jang(game_player_deck[1][0].card))
					&& get_rand2() % 1000 > 200)
				bet = 4;
			else if(game_can_bet(game_bet_player, 4) && get_rand2() % 1000 > 500)
				bet = 4;
			else if(turn == 0 && (game_player_first == game_bet_player || game_bet_player == first_player))
				bet = 1;
		}else{
			if(is_order_win(get_player_order(1, false), compare[turn]) || get_rand2() % 1000 > turn * 200 + 200){
				if(turn == 0 && game_player_first == game_bet_player && get_rand2() % 1000 < 200)
					return 1;
				if(game_bet_current == 0 && game_can_bet(game_bet_player, 0) && get_rand2() % 1000 < 200)
					return 0;
				if(game_bet_current > 0 && game_can_bet(game_bet_player, 3) && get_rand2() % 1000 < 200)
					return 3;
				if(game_can_bet(game_bet_player, 4) && get_rand2() % 1000 < 500)
					return 4;
				if(turn != 0 && game_player_first == 0 && get_rand2() % 1000 < 800)
					return bet;
			}
			if(turn == 0 && (game_player_first == game_bet_player || game_bet_player == first_player))
				bet = 1;
			else if(game_bet_current > game_bet_base && get_rand2() % 1000 >= 400)
				bet = 5;
		}
		return bet;
	}
	
	// ♡ 화투치지 않고, 돈걸기만 진행하는 함수입니다
	int game_vs_bet(int turn){
		
		int bet = 2;
		int[] compare = {9, 12, 17, 23, 26};
		int first_player;
		for(first_player = game_player_first; game_die[first_player] != 0; first_player++, first_player %= 4);
		if(turn == game_bet_max_turn[game_card_index - 1]){
			if(game_card_index != 1 && !is_order_win(get_player_order(1, false), compare[turn])
					&& get_rand() % 1000 <= turn * 200 + 200)
				bet = 5;
		}else if(game_card_index == 1){
			if(game_can_bet(game_bet_player, 4) && (game_is_kwang(game_player_deck[1][0].card) || game_is_jang(game_player_deck[1][0].card))
					&& get_rand() % 1000 > 200)
				bet = 4;
			else if(game_can_bet(game_bet_player, 4) && get_rand() % 1000 > 500)
				bet = 4;
			else if(turn == 0 && (game_player_first == game_bet_player || game_bet_player == first_player))
				bet = 1;
		}else{
			if(is_order_win(get_player_order(1, false), compare[turn]) || get_rand() % 1000 > turn * 200 + 200){
				if(turn == 0 && game_player_first == game_bet_player && get_rand() % 1000 < 200)
					return 1;
				if(game_bet_current == 0 && game_can_bet(game_bet_player, 0) && get_rand() % 1000 < 200)
					return 0;
				if(game_bet_current > 0 && game_can_bet(game_bet_player, 3) && get_rand() % 1000 < 200)
					return 3;
				if(game_can_bet(game_bet_player, 4) && get_rand() % 1000 < 500)
					return 4;
				if(turn != 0 && game_player_first == 0 && get_rand() % 1000 < 800)
					return bet;
			}
			if(turn == 0 && (game_player_first == game_bet_player || game_bet_player == first_player))
				bet = 1;
			else if(game_bet_current > game_bet_base && get_rand() % 1000 >= 400)
				bet = 5;
		}
		return bet;
	}
	
	// ♡ 게임중에 베팅금액을 플레이어플로어에 배치하는 함수입니다.  
	void game_bet_setting(long money){
		int money_i = 0;
		int[] money_type = {50, 10, 5, 1};
		for(int i = 0; i < 4; i++){
			for(int l = 0; l < money / money_type[i]; l++){
				if(money_i == 5)
					return;
				game_bet_move_money[money_i].set(game_bet_player, money_i, 3 - i);
				money_i++;
			}
			money %= money_type[i];
		}
	}
	
	// ♡ 블루투스게임에서 카드를 나누어주는 함수입니다  
	void game_receive_allstart(long lnds){
		
		int card, order;	
		
		// The deck is shuffled right after seeding with lnds, so its order is tied to the received
		// seed.
		set_rand_seed(lnds);
		for(int i = 0; i < 20; i++)
			game_deck[i] = i;
		
		// Each slot swaps with a random slot from 0 to 19.
		for(int i = 0; i < 20; i++){
			card = get_rand2() % 20;
			order = game_deck[i];
			game_deck[i] = game_deck[card];
			game_deck[card] = order;
		}
		
		if(bluetooth_mission == 0){
			game_mission_type = 9;
			game_mission = gameRes.loadImage(2130837859 + game_mission_type);
			game_split_start();
		}else{
			game_status = 11;
			game_mission_frame = 0;
			game_mission_type = -1;
		}
	}
	
	
	
	// ♡ 재경기 시드를 수신하고 셔플을 실시합니다
	void game_receive_allstart_regame(long lnds){
		
		int card, order;	
		
		regame_start = true;
		System.out.println("~~~~~~~receive lnds ="+lnds);

		set_rand_seed(lnds);
		for(int i = 0; i < 20; i++)
			game_deck[i] = i;
		
		for(int i = 0; i < 20; i++){
			card = get_rand2() % 20;
			order = game_deck[i];
			game_deck[i] = game_deck[card];
			game_deck[card] = order;
			System.out.println("card rand="+card);
		}
	}

	
	// ♡블루투스 게임 newly 버전 함수입니다  
	void game_new_remote(){
		Canvas c;
		// The floor image is rows 164 to 533 of game_back, 369 pixels high, copied at the same
		// scale.
		game_bet_floar = Bitmap.createBitmap(480, 369, Bitmap.Config.ARGB_8888);
		c = new Canvas(game_bet_floar);
		c.drawBitmap(game_back, new Rect(0, 164, 480, 533), new Rect(0, 0, 480, 369), null);
		
		for(int i = 0; i < 4; i++){
			game_player_deck[i] = new gameDeck[2];
			for(int i2 = 0; i2 < 2; i2++)
				game_player_deck[i][i2] = new gameDeck();
		}
		player_bet_show = 0;
		game_deck_index = 0;
		game_card_index = 0;
		game_bet_enable = false;
		game_bet_floar_money = new Vector<betMoney>();
		// Two game_bet_base chips are shown on the floor at the start.
		add_floar_money(new betMoney(game_bet_base));
		add_floar_money(new betMoney(game_bet_base));
		
		
		game_bet_total = 0;
		// Each live player antes game_bet_base, or all their money if they have less. With a base
		// of 100 and 60 in hand, they bet 60 and are left with 0.
		for(int i = 0; i < 4; i++){
			if(game_die[i] == 0){
				if(game_user_money[i] >= game_bet_base){
					game_user_money[i] -= game_bet_base;
					
					game_bet_total += game_bet_base;
					// The total is capped at max_money. A negative total, which would come from
					// long overflow, is also set to the cap.
					if(game_bet_total > max_money || game_bet_total < 0)
					{
						game_bet_total = max_money;
					}
					game_bet_user[i] = game_bet_base;
				}else{
					game_bet_total += game_user_money[i];
					if(game_bet_total > max_money || game_bet_total < 0)
					{
						game_bet_total = max_money;
					}
					
					game_bet_user[i] = game_user_money[i];
					game_user_money[i] = 0;
				}
			}
		}
		
		game_regame_flag = false;
		game_status = 7;
	}
	
	// ♡블루투스-노리모드 기본게임을 초기화하는 함수입니다  
	void game_new(){
		int card, order, temp;
		Canvas c;
		game_bet_floar = Bitmap.createBitmap(480, 369, Bitmap.Config.ARGB_8888);
		c = new Canvas(game_bet_floar);
		c.drawBitmap(game_back, new Rect(0, 164, 480, 533), new Rect(0, 0, 480, 369), null);
		for(int i = 0; i < 20; i++)
			game_deck[i] = i;
		for(int i = 0; i < 20; i++){
			card = get_rand2() % 20;
			order = game_deck[i];
			game_deck[i] = game_deck[card];
			game_deck[card] = order;
		}
		for(int i = 0; i < 4; i++){
			game_player_deck[i] = new gameDeck[2];
			for(int i2 = 0; i2 < 2; i2++)
				game_player_deck[i][i2] = new gameDeck();
		}
		player_bet_show = 0;
		game_deck_index = 0;
		game_card_index = 0;
		game_bet_enable = false;
		game_bet_floar_money = new Vector<betMoney>();
		add_floar_money(new betMoney(game_bet_base));
		add_floar_money(new betMoney(game_bet_base));
		
		temp = 0;
		for(int i = 0; i < 4; i++)
			if(game_die[i] == 0)
				temp++;
		
		game_bet_total = 0;
		for(int i = 0; i < 4; i++){
			if(game_die[i] == 0){
				if(game_user_money[i] >= game_bet_base){
					game_user_money[i] -= game_bet_base;
					
					game_bet_total += game_bet_base;
					if(game_bet_total > max_money || game_bet_total < 0)
					{
						game_bet_total = max_money;
					}
					game_bet_user[i] = game_bet_base;
				}else{
					game_bet_total += game_user_money[i];
					if(game_bet_total > max_money || game_bet_total < 0)
					{
						game_bet_total = max_money;
					}
					
					game_bet_user[i] = game_user_money[i];
					game_user_money[i] = 0;
				}
			}
		}
		
		game_regame_flag = false;
		// In mode 0 bluetooth_mission picks the path, and option_mission does otherwise. Without a
		// mission the game deals at once with mission type 9.
		if(game_mode == 0){
			if(bluetooth_mission == 0){
				game_mission_type = 9;
				game_mission = gameRes.loadImage(2130837859 + game_mission_type);
				game_split_start();
			}else{
				game_status = 11;
				game_mission_frame = 0;
				game_mission_type = -1;
			}
		}else{
			if(option_mission){
				game_status = 11;
				game_mission_frame = 0;
				game_mission_type = -1;
			}else{
				game_mission_type = 9;
				game_mission = gameRes.loadImage(2130837859 + game_mission_type);
				game_split_start();
			}
		}
	}
}
