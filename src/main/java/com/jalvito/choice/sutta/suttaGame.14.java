package com.jalvito.choice.sutta;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

public class suttaGame {
	
	/**
	 * Both set and init reset ani to -1.
	 */
	class suttaButton
	{
		boolean enable = false;
		int x,y;
		int ani;
		public suttaButton(int x,int y){
			this.x =x;
			this.y = y;
			ani = -1;
		}
		
		public void set(int x,int y,boolean enable)
		{
			this.x =x;
			this.y = y;
			this.enable = enable;
			ani = -1;
		}
		
		public void init(){
			ani = -1;
		}
	}
	
	/**
	 * 상태값들
	 */
	int main_phase;
	boolean bluetooth_server;
	boolean setup_waiting;
	boolean setup_go_check_client;
	int game_mode=1;
	int game_status;
	int game_card_index;
	int game_deck_index;
	int game_mission_type;
	int game_split_frame;
	int game_split_work;
	int game_split_target;
	int game_result_winner;
	int setup_user_money;
	long setup_base_time;
	int setup_target_money;
	int game_player_first;
	boolean noexit;
	boolean money_check_setup;
	boolean fullmode;
	
	int game_bet_base;
	static long user_money;
	static long max_money = 99999999990L;
	/// 메인 화면 버튼 부분.
	suttaButton[] game_menu_buttons;
	boolean todayEnd; // 오늘 게임은 끝.
	
	int bluetooth_my_type; // 0 - 서버, 1 - 클라이언트, 2 - 관전자.
	
	int bluetooth_my_index; // 자신의 접속 순서.
	boolean bluetooth_ready_check;	// 게임 참가자 - 준비완료
	boolean bluetooth_moeny_check;  // 서버가 자리 배정 확인용.
	int PLAYER_ME;
	
	long game_rand_seed = 0L;
	
	Context mContext;
	Bitmap[] arrow = null;
	
	Bitmap[] popup_img = null;
	Bitmap[] dealicon_img = null;
	Bitmap[] notice_img = null;
	Bitmap[] shop_ui = null;
	Bitmap[] itemicon_ui = null;
	Bitmap[] setup_ui = null;
	
	Bitmap[] game_card = null; 
	Bitmap[][] game_buttons = null;
	Bitmap[] game_menu_img;
	Bitmap[] game_item_img;
	
	Bitmap[] game_bet = null;
	Bitmap[] game_money = null;
	Bitmap[] game_ui = null;
	
	int[] game_die;
	int[] game_deck;
	gameDeck[][] game_player_deck;
	long[] game_user_money;
	boolean[] bluetooth_player_check = null;
	int[] bluetooth_player_connect_id = null;
	
	Bitmap game_back;
	
/**
 * 게임 세팅 관련 함수들(터치 등)
 */
	void setup_pointer_press(int x, int y)
	{
		// Handles nothing once setup_target_money is 0 or while bluetooth_my_index is 4.
		if(setup_target_money != 0 && bluetooth_my_index != 4)
		{
			if(setup_waiting && game_mode == 0){
				System.out.println("111");
			}else if(bluetooth_moeny_check && bluetooth_my_index != 0 && game_mode == 0){
				System.out.println("222");
			}
			
			else if (new Rect(69,329, setup_ui[1].getWidth()+69, setup_ui[1].getHeight()+329).contains(x,y))
			{
				// In Bluetooth play only the server may pick the base bet.
				if(game_mode != 0 || bluetooth_my_type == 0) // 서버일경우.
				{
				game_bet_base = 10;
				if(game_mode == 0){
					// The seat stake defaults to 100 times the base and is capped at the player's
					// total money.
					game_user_money[PLAYER_ME] = game_bet_base * 100;
					if (game_user_money[PLAYER_ME] > user_money)
						game_user_money[PLAYER_ME] = user_money;
					
					// 블투용.
					if(game_mode == 0) { 
						// Seats 1..4 that are in link state 3 receive message 2 carrying the new
						// base.
						for(int i=1;i<5;i++){
							if(sutta.getState(bluetooth_player_connect_id[i])==3)
								send(bluetooth_player_connect_id[i],2,Integer.toString(game_bet_base));				
						}
						// Set to -1 rather than 0, because 0 would block every later press.
						setup_target_money = -1;
					}
					playSE(0);
				}
				}// 서버 예외 처리
			}
			else if (new Rect(187,329,setup_ui[2].getWidth()+187,setup_ui[2].getHeight()+329).contains(x,y))
			{
				if(game_mode != 0 || bluetooth_my_type == 0) // 서버일경우.
				{
				if(game_mode != 0 || bluetooth_ready_check == false || bluetooth_my_type != 0)
				{
				if(user_money >= game_bet_base)
				{
					game_bet_base = 100; 
					if(game_mode == 0){
						
						game_user_money[PLAYER_ME] = game_bet_base * 100;
						if (game_user_money[PLAYER_ME] > user_money)
							game_user_money[PLAYER_ME] = user_money;
						
						if(game_mode == 0)
						{
							for(int i=1;i<5;i++){
								if(sutta.getState(bluetooth_player_connect_id[i])==3)
									send(bluetooth_player_connect_id[i],2,Integer.toString(game_bet_base));				
							}
							setup_target_money = -1;
						}
						playSE(0);
					}
					else
					{
						if (game_user_money[PLAYER_ME] < game_bet_base)
							game_user_money[PLAYER_ME] = user_money;
					}
				}
				}
				}
			}
			else if (new Rect(306,329,setup_ui[3].getWidth()+306,setup_ui[3].getHeight()+329).contains(x,y))
			{
				if(game_mode != 0 || bluetooth_my_type == 0) // 서버일경우.
				{
				if(game_mode != 0 || bluetooth_ready_check == false || bluetooth_my_type != 0)
				{
				if(user_money >= game_bet_base)
				{
					game_bet_base = 1000;
					if(game_mode == 0){
						
						game_user_money[PLAYER_ME] = game_bet_base * 100;
						if (game_user_money[PLAYER_ME] > user_money)
							game_user_money[PLAYER_ME] = user_money;
						
						if(game_mode == 0)
						{
							for(int i=1;i<5;i++){
								if(sutta.getState(bluetooth_player_connect_id[i])==3)
									send(bluetooth_player_connect_id[i],2,Integer.toString(game_bet_base));				
							}
							setup_target_money = -1;
						}
						playSE(0);
					}
					else
					{
						if (game_user_money[PLAYER_ME] < game_bet_base)
							game_user_money[PLAYER_ME] = user_money;
					}
					
				}
				}
				}
			}
			else if (new Rect(390,462,450,522).contains(x,y))
			{
				if(game_mode == 0){
					game_user_money[PLAYER_ME] += (game_bet_base * 100);
					if (game_user_money[PLAYER_ME] > user_money)
						game_user_money[PLAYER_ME] = user_money;
					
					// The sign records which button is held, and the timestamp marks when the hold
					// began. setup_pointer_move clears it once the touch leaves that button.
					setup_user_money = game_bet_base;
					setup_base_time = System.currentTimeMillis();	
					playSE(0);
				}
			}
			else if (new Rect(19,462,79,522).contains(x,y))
			{
				if(game_mode == 0)
				{
				game_user_money[PLAYER_ME] -= (game_bet_base * 100);
				// The stake never drops below one step of base * 100. When total money is less
				// than that, the stake becomes all of it.
				if (game_user_money[PLAYER_ME] < game_bet_base*100)
				{
					if(user_money < game_bet_base * 100)
						game_user_money[PLAYER_ME] = user_money;
					else
						game_user_money[PLAYER_ME] = game_bet_base * 100;
				}
				setup_user_money = -game_bet_base;
				setup_base_time = System.currentTimeMillis();
				playSE(0);
				}
			}
			else if (new Rect(140,606, setup_ui[4].getWidth() + 140,setup_ui[4].getHeight() + 606).contains(x,y))
			{
				if(game_mode != 0) //single play.
				{
					if(game_user_money[PLAYER_ME] > 0)
					{
					// Single play seeds the deck from the clock locally.
					set_rand_seed(System.currentTimeMillis());
					change_phase(1);
					}
				}
				else if(bluetooth_my_type == 0)  //Server
				{
					if(game_user_money[PLAYER_ME] > 0 && bluetooth_moeny_check == true){
						// The server picks one seed and sends it in message 12 with all four
						// stakes as "seed,m0,m1,m2,m3,". It then applies the same seed itself so
						// every device shuffles the same deck.
						game_rand_seed = System.currentTimeMillis();
						String pmoney = "";
						int i;
						for(i=0;i<4;i++){
							pmoney += ( game_user_money[i]+",");
							System.out.println("@@@send money value="+game_user_money[i]);
						}
						for(i=1;i<5;i++){
							if(sutta.getState(bluetooth_player_connect_id[i])==3)
								send(bluetooth_player_connect_id[i],12,(game_rand_seed+","+pmoney));						
						}
						set_rand_seed(game_rand_seed);
						bluetooth_server = false;
						change_phase(1);
					}
				}
				else 
				{
					// A spectator only marks itself ready and sends nothing.
					if(bluetooth_my_type == 2){
						bluetooth_moeny_check = true;	
					}
					else if(game_user_money[PLAYER_ME] > 0){ // 게임 참가자 일때.
					// A participant reports its stake, seat index and total money to the server as
					// message 3.
					send(bluetooth_player_connect_id[0],3,Long.toString(game_user_money[PLAYER_ME])+","+bluetooth_my_index+","+user_money);
					}
				}
				playSE(0);
			}
		}
	}
	public void setup_pointer_move(int x, int y)
	{
		if(setup_user_money > 0 && !(new Rect(390,462,450,522).contains(x,y)) )
			setup_user_money = 0;
		if(setup_user_money < 0 && !(new Rect(19,462,79,522).contains(x,y)))
			setup_user_money = 0;
	}
	public void setup_pointer_release(int x, int y)
	{
		setup_user_money = 0;
	}
	
	public int get_next_card()
	{
		// There is no bound check; the caller must not draw past the end of game_deck.
		return game_deck[game_deck_index++];
	}
	
	/**
	 * Indexed by mission type 0..9. A failed mission gives a multiplier of 1, not 0.
	 */
	int get_mission_bonus()
	{
		int[] mission_bonus = {3,2,1,1,2,2,3,3,1,1};
		
		if (is_mission_success(game_result_winner))
			return mission_bonus[game_mission_type];
		else
			return 1;
	}
	
	/**
	 * Only the winner can succeed. Missions 4 to 7 check whether either card's month index equals
	 * 2, 0, 7 or 3. Mission 9 never succeeds.
	 */
	boolean is_mission_success(int player)
	{
		boolean result = false;	// 승리시 미션의 성공여부 플레그
		int order;
		
		if(game_result_winner != player) return false;	// 승리자 아니면 미션 실패
		
		order = get_player_order(player);
		
		switch(game_mission_type)
		{
		case 0:
			if( order >=27 && order <=29) result = true;
			break;
		case 1:
			if( order >=17 && order <=26) result = true;
			break;
		case 2:
			result = true;
			break;
		case 3:
			if( order == 30 || order ==31) result = true;
			break;
		case 4:
			for(int i=0;i<2;i++){
				if( (int)(game_player_deck[player][i].card/2) == 2 )
				{
					result = true;
					break;
				}
			}
			break;
		case 5:
			for(int i=0;i<2;i++){
				if( (int)(game_player_deck[player][i].card/2) == 0 )
				{
					result = true;
					break;
				}
			}
			break;
		case 6:
			for(int i=0;i<2;i++){
				if( (int)(game_player_deck[player][i].card/2) == 7 )
				{
					result = true;
					break;
				}
			}
			break;
		case 7:
			for(int i=0;i<2;i++){
				if( (int)(game_player_deck[player][i].card/2) == 3 )
				{
					result = true;
					break;
				}
			}
			break;
		case 8:
			result = true;
			break;
		case 9:
			break;
		}
		
		return result;
	}

	/**
	 * Returns whether order beats target_order. Orders 30 and 31 win only against hands outside
	 * 17..31 and 27..31 respectively. Orders 32 and 33 win only against 17..25 and 27..28, and
	 * never under mission type 8.
	 */
	public boolean is_order_win(int order,int target_order)
	{
		boolean win = true;
		
		if( (order == 30) && !(target_order > 16 && target_order < 32)) win = true;
		else if(!(order > 16 && order < 32) && (target_order == 30)) win = false;
		else if((order == 31) && !(target_order > 26 && target_order < 32)) win = true;
		else if(!(order > 26 && order < 32) && (target_order == 31)) win = false;
		else if( (order == 32) && (target_order >= 17 && target_order <= 25) )
		{
			if (game_mission_type == 8)
			{
				win = false;
			}
			else
			{
				win = true;	
			}						
		}
		else if( ( order >= 17 && order <= 25) && (target_order == 32 ) )
		{
			if (game_mission_type == 8)
			{
				win = false;
			}
			else
			{
				win = false;	
			}						
		}
		else if( (order == 33) && (target_order >= 27 && target_order <= 28) )
		{
			if (game_mission_type == 8)
			{
				win = false;
			}
			else
			{
				win = true;	
			}						
		}
		else if( ( order >= 27 && order <= 28) && (target_order == 33 ) )
		{
			if (game_mission_type == 8)
			{
				win = false;
			}
			else
			{
				win = false;	
			}						
		}
		else
		{
			// Once none of the special matchups apply, 32 and 33 are ranked as plain orders 1 and
			// 2.
			if (order == 32) order = 1;
			if (target_order == 32) target_order = 1;
			
			if (order == 33) order = 2;
			if (target_order == 33) target_order = 2;

			if ((order == 30) || (order == 31))
			{
				return false;
			}
			
			if ((target_order == 30) || (target_order == 31))
			{
				return true;
			}
			
			// A tie always loses. Under mission type 8 the comparison flips so the lower order
			// wins, except against a target of 0.
			if (target_order == 0 || game_mission_type != 8)
			{
				if(order <= target_order) win = false;				
			}
			else
			{
				if(order >= target_order) win = false;
			}
		}
		
		return win;
		
	}
	public int get_player_order(int idx,boolean check_open)
	{
		// Rows map to orders 11..33 in sequence (row 0 is order 11). A value above 99 names a
		// month, met by either of its two cards: 104 gives r = 4, so card 6 or 7. A smaller value
		// must be that exact card number.
		int[][] order_cond = new int[][] 
		{ 
				{104,106}, 
				{110,104},
				{101,110},
				{101,109},
				{101,104},
				{101,102},
				{0,1},
				{2,3},
				{4,5},
				{6,7},
				{8,9},
				{10,11},
				{12,13},
				{14,15},
				{16,17},
				{18,19},
				{0,4},
				{0,14},
				{4,14},
				{104,109},
				{6,16},
				{4,12},
				{6,12}
		};
		int i,j,r;
		// Card numbers are taken as 0..19, two per month, so card / 2 is the month index 0..9.
		boolean[] exist = new boolean[20];
		
		for(i=0;i<20;i++) exist[i] = false;
		
		for(i=0;i<2;i++)
		{
			// If either slot is empty, or hidden while check_open is set, the result is 0, which
			// ranks below every real hand.
			if(game_player_deck[idx][i].exist == false ||
			   check_open && game_player_deck[idx][i].hide) return 0;
			else exist[game_player_deck[idx][i].card] = true;
		}
		
		// 100 이상은 월(두 장 중 아무거나), 그 외는 카드 번호로 족보 조합 검사.
		if(game_mission_type != 2)
		for(i=11;i<34;i++)
		{
			// A row matches only if both of its conditions hold, which leaves j at 2. The first
			// matching row wins, so rows earlier in the table take precedence.
			for(j=0;j<2;j++)
			{				
				if(order_cond[i - 11][j] > 99){
					r = order_cond[i-11][j] % 100;
					if(exist[(r-1) * 2] || exist[(r-1) * 2 + 1] ) continue;	
				}
				else{
				if(exist[order_cond[i - 11][j]]) continue;
				}
				
				break;
			}
			if(j == 2) return i;
		}
		// For months m1 and m2, (m1 + m2) % 10 is the last digit of the month sum, shifted up by
		// one to give 1..10. Cards 4 and 9 give 2 + 4 = 6, (6 + 2) % 10 = 8, so the result is 9.
		r = game_player_deck[idx][0].card / 2 +
			game_player_deck[idx][1].card / 2;
		r = (r + 2) % 10;
		return r + 1;			
	}
	public int get_player_order(int idx)
	{
		return get_player_order(idx,true);
	}
	public void game_split_start()
	{
		game_status = 1;
		
		if (game_card_index == 0)
			game_split_work = 0;
		else
		{
			game_split_work = 1;
			// 현재 펼쳐진 화면에서 다음 좌석 플레이어 찾기
			game_split_target = game_player_first;
			System.out.println("game_split_target==="+game_split_target+","+game_die[game_split_target]);
			// Always advances at least one seat past game_player_first, wrapping over 4 seats. At
			// least one seat needs game_die of 0, or this loop never ends.
			do
			{
				game_split_target = (game_split_target + 1) % 4;
			}
			while (game_die[game_split_target] != 0);
		}
		
		System.out.println("game_split_target = "+game_split_target);
		
		game_split_frame = 0;
		
		// Needs bluetooth_player_check to hold at least 5 entries.
		for(int a = 0 ;a<5;a++){
			bluetooth_player_check[a] = false; 	
		}
		}
	
	public void okay_popup()
	{
		// When the day's play has ended, this goes to phase 9. Bluetooth is stopped first if the
		// call comes from phase 1.
		if(!fullmode && todayEnd){
			if(main_phase == 1)
			{
				if(game_mode == 0){ sutta.stopBluetooth();}
				change_phase(9); 	
			}
			else{ change_phase(9); }}
		else if (game_mode == 0)
		{
			// When stake plus savings reach 0 or less, this goes to phase 12.
			if (user_money + game_user_money[PLAYER_ME] <= 0)
				change_phase(12);
			else if(sutta.getState(0) == 3 || sutta.getState(1) == 3 
			   	 || sutta.getState(2) == 3 ||sutta.getState(3) == 3) // 클라이언트 연결이 있는 경우.
			{
				money_check_setup = true;
				if(bluetooth_my_type == 0){
					change_phase(4);
				}
				else{
					// A client asks the server through message 39 and waits, instead of changing
					// phase itself.
					send(bluetooth_player_connect_id[0],39,Integer.toString(bluetooth_my_index)); //  서버꺼 
					setup_go_check_client = true;
				}
			}
			else
				change_phase(2);
		}
		else if (!noexit)
		{
			if (user_money + game_user_money[PLAYER_ME] <= 0)
				change_phase(12);
			else if (game_user_money[PLAYER_ME] <= 0 && user_money > 0)
				change_phase(4);
			else
				change_phase(2);
		}		
	}
	
	public void game_exit()
	{
		game_back = null;
		game_card = null;
		game_buttons = null;
		game_bet = null;
		game_money = null;
		game_ui = null;
		game_menu_img = null;
		game_item_img = null;
		game_menu_buttons = null;
		shop_ui = null;
		itemicon_ui = null;
		popup_img = null;
		dealicon_img = null;
		notice_img = null;
		

		
		// Banks the table stake into the saved total. The total is clamped to max_money only when
		// the stake was positive.
		user_money += game_user_money[PLAYER_ME];
		if ( user_money > max_money ||user_money <0 ) // 돈 관련...
		{
			if(game_user_money[PLAYER_ME] > 0)
			user_money = max_money;
		}
		
		game_user_money[PLAYER_ME] = 0;
		
		savedata(mContext);
	}
	

	public void gamemenu_init()
	{
		int i;
		
		game_menu_buttons = null;
		game_menu_buttons = new suttaButton[4];
		for(i=0;i<game_menu_buttons.length;i++)
			game_menu_buttons[i] = new suttaButton(90,85 * i + 230);

		
		game_menu_img = null;
		if (game_menu_img == null)
		{
			game_menu_img = new Bitmap[15];
			game_menu_img[0] = gameRes.loadImage(R.drawable.popup1);
			
			// Slots 9 and 10 are never loaded and stay null.
			for(i=0;i<8;i++)
				game_menu_img[i+1] = gameRes.loadImage(R.drawable.menu_icon_00+i);
			for(i=0;i<3;i++)
				game_menu_img[i+11] = gameRes.loadImage(R.drawable.shop_icon_00+i);
			game_menu_img[14] = gameRes.loadImage(R.drawable.popup2);			
		}
		
		notice_img = null;
		if(notice_img == null){
			notice_img = new Bitmap[3];
			notice_img[0] = gameRes.loadImage(R.drawable.notice00);
			notice_img[1] = gameRes.loadImage(R.drawable.notice01);
			notice_img[2] = gameRes.loadImage(R.drawable.notice02);
			
		}
		dealicon_img = null;
		if(dealicon_img == null){
		dealicon_img = new Bitmap[6];
			for(i=0;i<dealicon_img.length;i++){
				dealicon_img[i] = gameRes.loadImage(R.drawable.dealicon_00+i);
			}
		}
		popup_img = null;
		if (popup_img == null)
		{
			popup_img = new Bitmap[25];
		}
		// Slots 0..9 are cleared, and slot 0 stays null afterwards. Slots 14, 23 and 24 belong to
		// the shop screen.
		for(i=0;i<10;i++)
			popup_img[i] = null;
		for(i=1;i<3;i++)
			popup_img[i] = gameRes.loadImage(R.drawable.cure_ui_00 + i);
		popup_img[7] = gameRes.loadImage(R.drawable.shop_00);
		popup_img[8] = gameRes.loadImage(R.drawable.shop_01);
		
		
		popup_img[3] = gameRes.loadImage(R.drawable.shop_02);
		popup_img[4] = gameRes.loadImage(R.drawable.shop_11);
		popup_img[5] = gameRes.loadImage(R.drawable.shop_05);
		popup_img[6] = gameRes.loadImage(R.drawable.menu_rank_05);	
		
		popup_img[9] = gameRes.loadImage(R.drawable.shop_12);	
		popup_img[10] = gameRes.loadImage(R.drawable.shop_25);	
		popup_img[11] = gameRes.loadImage(R.drawable.menu_rank_17);	
		popup_img[12] = gameRes.loadImage(R.drawable.menu_rank_18);
		popup_img[13] = gameRes.loadImage(R.drawable.sicon_13);
	}
	
	public void gamemenu_exit()
	{
		int i;
		
		dealicon_img = null;
		notice_img = null;
		game_menu_img = null;
		// Only slots 0..9 are released. Slots 10..13 stay loaded.
		for(i=0;i<10;i++)
			popup_img[i] = null;
	}
	/**
	 * 샾창 관련..
	 */
	public void gameshop_init() 
	{
		int i;

		dealicon_img = null;
		if(dealicon_img == null){
		dealicon_img = new Bitmap[2];
			for(i=0;i<dealicon_img.length;i++){
				dealicon_img[i] = gameRes.loadImage(R.drawable.dealicon_00+i);
			}
		}
		itemicon_ui = null;
		if(itemicon_ui == null){
			itemicon_ui = new Bitmap[16]; 
			for(i=0;i<itemicon_ui.length;i++)
			{
				itemicon_ui[i] = gameRes.loadImage(R.drawable.itemicon_00+i);
			}
		}
		shop_ui = null;
		if (shop_ui == null)
		{
			shop_ui = new Bitmap[32];
			for(i=0;i<27;i++)
			{
				// Slots 13..16 are skipped and stay null.
				if((i >= 13) && i <= 16)
				{}
				else
					shop_ui[i] = gameRes.loadImage(R.drawable.shop00 + i);
			}
			shop_ui[27] = gameRes.loadImage(R.drawable.menu_rank_17);
			shop_ui[28] = gameRes.loadImage(R.drawable.menu_rank_18);
			shop_ui[29] = gameRes.loadImage(R.drawable.menu_rank_05);
			shop_ui[30] = gameRes.loadImage(R.drawable.shop_27);
			shop_ui[31] = gameRes.loadImage(R.drawable.shop_28);
		}
		arrow = null;
		if(arrow == null){
			arrow = new Bitmap[2];
			arrow[0] = gameRes.loadImage(R.drawable.arrow_left);
			arrow[1]= gameRes.loadImage(R.drawable.arrow_right);
		}
		if(popup_img[14] != null) popup_img[14] = null;
		if(popup_img[23] != null) popup_img[23] = null;
		if(popup_img[24] != null) popup_img[24] = null;
		
		popup_img[14] = gameRes.loadImage(R.drawable.shop14);
		popup_img[23] = gameRes.loadImage(R.drawable.shop23);
		popup_img[24] = gameRes.loadImage(R.drawable.shop24);
	}
	public void gameshop_exit()
	{
		if(dealicon_img != null)  dealicon_img = null;
		if(itemicon_ui != null) itemicon_ui = null;
		if(shop_ui != null)  shop_ui = null;
		if(arrow != null) arrow = null;
		if(popup_img[14] != null) popup_img[14] = null;
		if(popup_img[23] != null) popup_img[23] = null;
		if(popup_img[24] != null) popup_img[24] = null;
	}
}
