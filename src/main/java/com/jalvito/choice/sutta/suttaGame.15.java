package com.jalvito.choice.sutta;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Log;
import java.util.Vector;

public class suttaGame {
	
	static long user_money;
	
	int main_status;
	
	boolean regame_itemuse_check = false;
	
	class gameDeck
	{
		boolean hide;
		boolean exist;
		int card;			// 0~19
		boolean visible;

		public gameDeck()
		{
			hide = true;
			exist = false;
			// 255 lies outside 0..19 and marks an empty slot; exist is false until a set call.
			card = 255;
			visible = true;
		}
		public void set_card(int c)
		{
			card = c;
			hide = false;
			exist = true;
		}
		/**
		 * Stores the card face down; open() later reveals it.
		 */
		public void set_hide_card(int c) 
		{
			card = c;
			hide = true;
			exist = true;
		}
		public void open()
		{
			hide = false;
		}
	}
	
	int game_mode = 1;
	
	int buy_item_id;
	
	int popup_idx;
	
	Bitmap main_back;
	Bitmap main_back1;
	Bitmap main_back2;
	Bitmap main_bluetooth_user_bg;
	
	Bitmap[] logo_img = null;
	Bitmap[] title_img = null;
	Bitmap[] arrow = null;
	Bitmap[] main_ui = null;
	Bitmap[] mystatus_ui = null;
	Bitmap[] gallery_ui = null;
	Bitmap[] gallery_img = null;
	Bitmap[] popup_img = null;
	Bitmap[] dealicon_img = null;
	Bitmap[] notice_img = null;
	Bitmap[] setting_ui = null;
	Bitmap[] shop_ui = null;
	Bitmap[] itemicon_ui = null;
	Bitmap[] gametip_ui = null;
	Bitmap[] ranking_ui = null;
	Bitmap[] bluetooth_ui = null;
	String[] bluetooth_player_id = null;
	int[] bluetooth_player_type = null;
	boolean[] bluetooth_player_check = null;
	boolean[] bluetooth_player_check_2 = null;
	boolean[] bluetooth_player_check_ani = null;
	int[] bluetooth_player_connect_id = null;
	int bluetooth_my_index;
	int bluetooth_my_type;
	int bluetooth_room_player_count;
	int bluetooth_first_card_state;
	int bluetooth_mission;
	boolean regame_start = false;
	
	int game_item_use_idx;
	int game_item_use_player;
	
	public void game_init()
	{
		game_back = null;
		game_bet_floar = null;
		
		game_user_info = null;
		
		game_card = null;
		game_buttons = null;
		game_bet = null;
		game_money = null;
		game_ui = null;
		game_result = null;
		game_first = null;
		dealler_player = null;
		game_item_img = null;
		
		bluetooth_ui = null;
		ranking_ui = null;
		gametip_ui = null;
		main_bluetooth_user_bg = null;
		main_back = null;
		main_back1 = null;
		main_back2 = null;
		arrow = null;
		main_ui = null;
		mystatus_ui = null;
		gallery_ui = null;
		gallery_img = null;
		 popup_img= null;
		 dealicon_img = null;
		 notice_img= null;
		 setting_ui = null;
		 shop_ui= null;
		 itemicon_ui= null;
		 title_img= null;
		 logo_img = null;
		 
		if (game_mode == 0){
			bluetooth_first_card_state = 0;
			for (int i = 0; i < 5; i++){
				bluetooth_player_check[i] = false;
				bluetooth_player_check_2[i] = false;
				bluetooth_player_check_ani[i] = false;
			}
		}
		else {
			PLAYER_ME = 0;
		}
		
		regame_itemuse_check = false;
		
		// All bitmap fields were cleared above, so each load block runs on every call.
		if (game_back == null)
		{
			if ((game_mode == 0) && (bluetooth_player_type[4] == 4)) {
				if (bluetooth_my_type != 2){
					game_back = gameRes.loadImage(R.drawable.game_back_blue);
				}
				else {
					game_back = gameRes.loadImage(R.drawable.game_back);
				}
			}
			else { 
				game_back = gameRes.loadImage(R.drawable.game_back);
			}
		}
		
		if (game_card == null)
		{
			game_card = new Bitmap[22];
			for (int i = 0; i < game_card.length; i++)
				game_card[i] = gameRes.loadImage(2130837695 + i);
		}
		
		if (game_buttons == null)
		{
			int[] btnIDs = { 	R.drawable.ping0,
								R.drawable.check0,
								R.drawable.call0,
								R.drawable.double0,
								R.drawable.half0,
								R.drawable.die0
							};
			
			game_buttons = new Bitmap[6][];
			for (int i = 0; i < game_buttons.length; i++)
			{
				game_buttons[i] = new Bitmap[5];
				for (int j = 0; j < game_buttons[i].length; j++)
					game_buttons[i][j] = gameRes.loadImage(btnIDs[i] + j); 
			}
		}

		if (game_bet == null)
		{
			game_bet = new Bitmap[14];
			for (int i = 0; i < game_bet.length; i++)
				game_bet[i] = gameRes.loadImage(2130837507 + i);
		}
		
		if (game_money == null)
		{
			game_money = new Bitmap[4];
			for (int i = 0; i < game_money.length; i++)
				game_money[i] = gameRes.loadImage(2130837869 + i);
		}

		if (game_ui == null)
		{
			game_ui = new Bitmap[19];
			for (int i = 0; i < game_ui.length; i++)
				game_ui[i] = gameRes.loadImage(2130837721 + i);
		}
		
		game_bet_buttons = new suttaButton[6];
		
		if ((game_mode == 0) && (bluetooth_player_type[4] == 4))
		{
			if (bluetooth_my_type != 2){
				game_bet_buttons[0] = new suttaButton(68, 466);
				game_bet_buttons[1] = new suttaButton(242, 466);
				game_bet_buttons[2] = new suttaButton(68, 546);
				game_bet_buttons[3] = new suttaButton(242, 546);
				game_bet_buttons[4] = new suttaButton(68, 626);
				game_bet_buttons[5] = new suttaButton(242, 626);
			}
			else {
				game_bet_buttons[0] = new suttaButton(240, 548);
				game_bet_buttons[1] = new suttaButton(358, 548);
				game_bet_buttons[2] = new suttaButton(240, 603);
				game_bet_buttons[3] = new suttaButton(358, 603);
				game_bet_buttons[4] = new suttaButton(240, 657);
				game_bet_buttons[5] = new suttaButton(358, 657);
			}
		}
		else 
		{
			game_bet_buttons[0] = new suttaButton(240, 548);
			game_bet_buttons[1] = new suttaButton(358, 548);
			game_bet_buttons[2] = new suttaButton(240, 603);
			game_bet_buttons[3] = new suttaButton(358, 603);
			game_bet_buttons[4] = new suttaButton(240, 657);
			game_bet_buttons[5] = new suttaButton(358, 657);		
		}
		
		if (game_mode != 0)
		{
			for (int i = 1; i < 4; i++)
				game_user_money[i] = game_bet_base * 500;
			
			for (int c = 0; c < 13; c++)
			{
				nick_idx_rnd[c] = c;
				nick_idx_end[c] = 0; 
			}
			// Swapping entries keeps a permutation of 0..12, so the three opponents always get
			// different names.
			for (int c = 0; c < 13; c++)
			{
				int idx = get_rand2() % 13;
				
				int d = nick_idx_rnd[idx];
				nick_idx_rnd[idx] = nick_idx_rnd[c];
				nick_idx_rnd[c] = d;
			}
			
			bluetooth_player_id[0] = "나";
			for (int c = 1; c < 4; c++)
				bluetooth_player_id[c] = cpu_name_rnd[nick_idx_rnd[c]];
			
		}
		
		for (int i = 0; i < game_bet_move_money.length; i++){
			game_bet_move_money[i] = new betMoney();
			game_bet_move_money[i].type = -1;
		}
			
		// game_first_card stays a permutation of 0..19 after the swaps.
		for (int i = 0; i < 20; i++)
			game_first_card[i] = i;
		
		for (int i = 0; i < 20; i++)
		{
			int idx = get_rand2() % 20;
			
			int d = game_first_card[idx];
			game_first_card[idx] = game_first_card[i];
			game_first_card[i] = d;
		}
		
		// The local seat's table stake is taken out of the static user_money.
		user_money -= game_user_money[PLAYER_ME];
		
		Log.d("BTM", "before set game status");
		
		if (game_mode == 0)
			game_status = 16;
		else
			game_status = 9;		
		
		Log.d("BTM", "after set game status");
		
		game_first_frame = 0;
		for (int i = 0; i < 4; i++){
			game_first_sel[i] = -1;
			game_die[i] = 0;
			game_minuse_money[i] = 0;
		}
		
		Log.d("BTM", "game_first_sel[1] = -1");
		
		// A pending first card is given to seat 1 once and then cleared.
		if (game_first_get != -1){
			game_first_sel[1] = game_first_get;
			game_first_get = -1;
		}
		
		Log.d("BTM", "initial done");

		game_menu = false;
		game_item = false;
		game_item_process = false;		
		game_item_use = false;
		game_item_shop = false;
		
		game_item_use_idx = 0;
		game_item_use_player = 0;
		
		game_regame_State = 0;
		
		if (game_item_img == null)
		{
			game_item_img = new Bitmap[10];
			game_item_img[0] = gameRes.loadImage(R.drawable.sicon_02);		
		}
		
		popup_idx = 0;
		buy_item_id = 0;
		
		main_status = 0;
		
		// Cleared and rebuilt as 25 empty slots on every call.
		popup_img = null;
		
		if (popup_img == null) {
			popup_img = new Bitmap[25];
		}
		
		Sound.stopBGM();
		
		System.out.println("aaaaaa");
	}
	
	// Draws a chip onto the floor bitmap, rotated by its angle if needed
	void add_floar_money(betMoney money)
	{
		// The chip is both kept in the vector and painted into game_bet_floar for good, so
		// game_bet_floar must already be a mutable bitmap; game_init clears it to null and does
		// not rebuild it.
		game_bet_floar_money.add(money);
		
		Canvas c = new Canvas(game_bet_floar);
		
		double a = money.angle;
		int x = money.x2;
		// Chip coordinates are in screen space; subtracting 164 moves them into the floor bitmap's
		// own coordinates.
		int y = money.y2 - 164;
		int w = game_money[money.type].getWidth();
		int h = game_money[money.type].getHeight();
		
		if (a == 0.0)
		{
			c.drawBitmap(game_money[money.type], new Rect(0, 0, w, h), new Rect(x, y, x + w, y + h), null);
		}
		else
		{
			Matrix mat = new Matrix();
			// The angle is in radians and Matrix takes degrees; an angle of exactly 0 skips the
			// rotated copy.
			mat.postRotate((float) (180.0 * a / Math.PI));
			Bitmap rotateImg = Bitmap.createBitmap(game_money[money.type], 0, 0, w, h, mat, true);
			
			// keep the rotated image centred on the original position
			int tx = w / 2 + x - rotateImg.getWidth() / 2;
			// Example: a 40x40 chip turned 45 degrees becomes about 57x57, so tx = x + 20 - 28 = x
			// - 8.
			int ty = h / 2 + y - rotateImg.getHeight() / 2;
			int tw = rotateImg.getWidth();
			int th = rotateImg.getHeight();
			c.drawBitmap(rotateImg, new Rect(0, 0, tw, th), new Rect(tx, ty, tx + tw, ty + th), null);
		}
	}
	
	void game_regame()
	{
		// Only reshuffles locally; the random seed is not reset here, unlike the seeded start
		// handlers.
		for (int i = 0; i < 20; i++)
			game_deck[i] = i;
		
		for (int i = 0; i < 20; i++)
		{
			int idx = get_rand2() % 20;
			
			int d = game_deck[i];
			game_deck[i] = game_deck[idx];
			game_deck[idx] = d;
		}
		
		for (int i = 0; i < 4; i++)
		{
			// Fresh gameDeck objects start hidden, not existing and holding card 255.
			game_player_deck[i] = new gameDeck[2];
			for (int j = 0; j < 2; j++)
				game_player_deck[i][j] = new gameDeck();
		}
		
		game_deck_index = 0;
		game_card_index = 0;
		game_bet_enable = false;
		
		if (game_item_use)
			regame_itemuse_check = true;
		else
			regame_itemuse_check = false;
		
		game_mission_type = -1;
		
		// Two or more item cards set the regame flag; the counter is then cleared for the next
		// round.
		if (game_nagari_item_card_idx < 2)
			game_regame_flag = false;
		else
			game_regame_flag = true;
		
		game_nagari_item_card_idx = 0;
		
		// Called last so the deck, indices and flags are ready before dealing.
		game_split_start();
	}
	
	void game_receive_first_readycheck(int pidx)
	{
		int pCount = 0;
		
		bluetooth_player_check_ani[pidx] = true;
		
		for (int i = 0; i < 5; i++)
		{
			if (bluetooth_player_check_ani[i])
				pCount++;
		}
		
		int chk_c = bluetooth_room_player_count;
		// Threshold is the room count, plus one when slot 4 has type 4 or bluetooth_my_type is 2;
		// using >= lets extra marks pass.
		if (bluetooth_player_type[4] == 4 || bluetooth_my_type == 2)
			chk_c++;
		
		// everyone is ready: tell the connected players to go on
		if (pCount >= chk_c)
		{
			for (int i = 1; i < 5; i++)
			{
				// Only connections whose state is 3 are messaged; the rest are skipped silently.
				if (sutta.getState(bluetooth_player_connect_id[i]) == 3)
					send(bluetooth_player_connect_id[i], 37, "");
			}
			
			game_status = 9;
			setfirst_delay_time = 0;
		}
	}
	
	void game_receive_first_go()
	{
		game_status = 9;
		setfirst_delay_time = 0;
	}
	
	void game_receive_first(int room_count, int pidx, int nSel)
	{
		boolean cardSameCheck = false;
		
		// the card is already taken by another player
		for (int i = 0; i < 4; i++)
		{
			// A seat may pick its own previous card again; only a card held by another seat is
			// rejected.
			if (game_first_sel[i] != -1 && i != pidx && game_first_sel[i] == nSel)
			{
				cardSameCheck = true;
				break;
			}
		}
		
		if (cardSameCheck)
			return;
		
		game_first_sel[pidx] = nSel;
		bluetooth_player_check[pidx] = true;
		
		int pCount = 0;
		for (int i = 0; i < 5; i++)
		{
			if (bluetooth_player_check[i])
				pCount++;
		}
		
		int rCount;
		// A non-host trusts the room count in the message, while the host uses its own count,
		// which it also relays.
		if (bluetooth_my_index != 0)
			rCount = room_count;
		else
			rCount = bluetooth_room_player_count;
		
		// State 1 means every player in a room of fewer than four has chosen; state 2 means four
		// choices are in.
		if (pCount == rCount && rCount < 4)
			bluetooth_first_card_state = 1;
		
		if (pCount == 4)
			bluetooth_first_card_state = 2;
		
		String strb = "";
		for (int i = 0; i < 4; i++)
			strb = strb + game_first_sel[i] + ",";
		
		if (bluetooth_my_index == 0)
		{
			for (int i = 1; i < 5; i++)
			{
				if (sutta.getState(bluetooth_player_connect_id[i]) == 3)
					send(bluetooth_player_connect_id[i], 38, bluetooth_room_player_count + "," + pidx + "," + nSel);
			}
		}
	}
	
	void game_receive_first_comp(int room_count, int pidx, int nSel)
	{
		// Same bookkeeping as game_receive_first, with no taken-card check and no relay.
		game_first_sel[pidx] = nSel;
		bluetooth_player_check[pidx] = true;
		
		int pCount = 0;
		for (int i = 0; i < 5; i++)
		{
			if (bluetooth_player_check[i])
				pCount++;
		}
		
		int rCount;
		if (bluetooth_my_index != 0)
			rCount = room_count;
		else
			rCount = bluetooth_room_player_count;
		
		if (pCount == rCount && rCount < 4)
			bluetooth_first_card_state = 1;
		
		if (pCount == 4)
			bluetooth_first_card_state = 2;
	}
	
	void game_receive_first_all_info(int[] nSel)
	{
		// nSel must hold at least four entries.
		for (int i = 0; i < 4; i++)
			game_first_sel[i] = nSel[i];
	}
	
	void game_turn_ani_comp_check(int sendidx)
	{
		int checkCount = 0;
		
		// Once the next turn has been started, late acknowledgements are dropped until the flag is
		// cleared.
		if (turn_check_complete_next)
			return;
		
		bluetooth_player_check_ani[sendidx] = true;
		System.out.println("============ sendidx = " + sendidx);
		
		for (int i = 0; i < 5; i++)
		{
			if (bluetooth_player_check_ani[i])
				checkCount++;
		}
		
		System.out.println("============ checkCount = " + checkCount);
		System.out.println("============ bluetooth_player_type[game_bet_player] = " + bluetooth_player_type[game_bet_player]);
		
		int chk_c = bluetooth_room_player_count;
		// Unlike the ready checks, only slot 4 having type 4 adds the extra seat here;
		// bluetooth_my_type alone does not.
		if (bluetooth_player_type[4] == 4)
			chk_c++;
		
		// Only a device whose bluetooth_my_type is 0 drives the turn; others only record the
		// acknowledgement.
		if (checkCount >= chk_c && bluetooth_my_type == 0)
		{
			System.out.println("@@@@game_bet_player = " + game_bet_player);
			System.out.println("@@@@PLAYER_ME = " + PLAYER_ME);
			
			if (game_bet_player == PLAYER_ME)
			{
				game_betting_next_bluetooth(PLAYER_ME);
				return;
			}
			
			// Type 9 seats are played locally through game_vs_bet_bluetooth instead of waiting for
			// a message.
			if (bluetooth_player_type[game_bet_player] == 9)
			{
				game_betting_next_bluetooth(game_bet_player);
				return;
			}
			
			for (int i = 1; i < 5; i++)
			{
				if (sutta.getState(bluetooth_player_connect_id[i]) == 3)
					send(bluetooth_player_connect_id[i], 35, "" + game_bet_player);
			}
		}
	}
	
	void game_betting_next_bluetooth(int nextidx)
	{
		// Set before anything else so game_turn_ani_comp_check ignores further acknowledgements
		// for this turn.
		turn_check_complete_next = true;
		
		if (nextidx == PLAYER_ME)
		{
			// Here our own seat only acts when it is a type 9 seat; otherwise nothing is enabled.
			if (game_mode == 0 && bluetooth_player_type[4] == 4 && bluetooth_my_type == 2)
			{
				if (bluetooth_player_type[nextidx] == 9)
				{
					game_status = 4;
					game_bet_process(game_vs_bet_bluetooth(game_bet_turn));
				}
			}
			else
			{
				System.out.println("aaaa222");
				
				game_status = 4;
				game_bet_enable = true;
				
				// Button 0 needs an opening bet of 0; button 3 below needs an existing bet; button
				// 1 is never enabled here, while 2 and 5 always are.
				if (game_bet_current == 0L && game_can_bet(PLAYER_ME, 0))
					game_bet_buttons[0].enable = true;
				else
					game_bet_buttons[0].enable = false;
				
				game_bet_buttons[1].enable = false;
				game_bet_buttons[2].enable = true;
				
				if (game_bet_current > 0L && game_can_bet(PLAYER_ME, 3))
					game_bet_buttons[3].enable = true;
				else
					game_bet_buttons[3].enable = false;
				
				if (game_can_bet(PLAYER_ME, 4))
					game_bet_buttons[4].enable = true;
				else
					game_bet_buttons[4].enable = false;
				
				game_bet_buttons[5].enable = true;
			}
		}
		else if (bluetooth_player_type[nextidx] == 9)
		{
			game_status = 4;
			game_bet_process(game_vs_bet_bluetooth(game_bet_turn));
		}
	}
	
	void game_receive_bet(int sendidx, int nBet)
	{
		System.out.println("receive game_bet:" + Integer.toString(nBet));
		System.out.println("$$ 1----------------------------" + sendidx);
		
		// the host relays the bet to the other players
		if (bluetooth_my_index == 0)
		{
			// The relay goes to every connected peer, the sender included, so the sender must
			// ignore its own echo below.
			for (int i = 1; i < 5; i++)
			{
				if (sutta.getState(bluetooth_player_connect_id[i]) == 3)
					send(bluetooth_player_connect_id[i], 5, Integer.toString(sendidx) + "," + Integer.toString(nBet));
			}
		}
		
		System.out.println("$$ 2");
		
		if (bluetooth_my_index == sendidx)
		{
			System.out.println("$$ End----------------------------" + sendidx);
		}
		else
		{
			System.out.println("$$ 3:" + sendidx);
			
			// A bet is applied at once only in status 8; otherwise it waits in game_target_bet,
			// where -1 means none is pending.
			if (game_status == 8)
			{
				System.out.println("$$ 4:" + sendidx);
				game_status = 4;
				game_bet_process(nBet);
				game_target_bet = -1;
			}
			else
			{
				// keep the bet until this side is ready for it
				System.out.println("$$ 5:" + sendidx);
				game_target_bet = nBet;
			}
			
			System.out.println("$$ End----------------------------" + sendidx);
		}
	}
	
	void game_receive_start(int pidx)
	{
		int checkCount = 0;
		
		bluetooth_player_check[pidx] = true;
		
		for (int i = 0; i < 5; i++)
		{
			if (bluetooth_player_check[i])
				checkCount++;
		}
		
		int chk_c = bluetooth_room_player_count;
		if (bluetooth_player_type[4] == 4 || bluetooth_my_type == 2)
			chk_c++;
		
		if (checkCount >= chk_c)
		{
			for (int i = 0; i < 20; i++)
				game_deck[i] = i;
			
			long rand_seeds = System.currentTimeMillis();
			set_rand_seed(rand_seeds);
			
			for (int i = 0; i < 20; i++)
			{
				int idx = get_rand2() % 20;
				
				int d = game_deck[i];
				game_deck[i] = game_deck[idx];
				game_deck[idx] = d;
			}
			
			// Mission 0 fixes the mission type at 9 and deals at once; otherwise status 11 starts
			// with no mission chosen.
			if (bluetooth_mission == 0)
			{
				game_mission_type = 9;
				game_mission = gameRes.loadImage(2130837859 + game_mission_type);
				game_split_start();
			}
			else
			{
				game_status = 11;
				game_mission_frame = 0;
				game_mission_type = -1;
			}
			
			// the host shares the seed so every player shuffles the same deck
			if (PLAYER_ME == 0)
			{
				for (int i = 1; i < 5; i++)
				{
					if (sutta.getState(bluetooth_player_connect_id[i]) == 3)
						send(bluetooth_player_connect_id[i], 15, rand_seeds + ",");
				}
			}
		}
	}
	
	void game_receive_start_regame(int pidx)
	{
		int checkCount = 0;
		
		System.out.println("pidx======" + pidx);
		
		// Regame readiness uses its own marks, so marks left from the first start do not count
		// here.
		bluetooth_player_check_2[pidx] = true;
		
		for (int i = 0; i < 5; i++)
		{
			if (bluetooth_player_check_2[i])
				checkCount++;
		}
		
		System.out.println("checkCount======" + checkCount);
		
		int chk_c = bluetooth_room_player_count;
		if (bluetooth_player_type[4] == 4 || bluetooth_my_type == 2)
			chk_c++;
		
		if (checkCount >= chk_c)
		{
			regame_start = true;
			
			long rand_seeds = System.currentTimeMillis();
			// The seed is set before the deck is rebuilt and shuffled, so the order depends only
			// on this seed.
			set_rand_seed(rand_seeds);
			System.out.println("~~~~~~~send lnds =" + rand_seeds);
			
			for (int i = 0; i < 20; i++)
				game_deck[i] = i;
			
			for (int i = 0; i < 20; i++)
			{
				int idx = get_rand2() % 20;
				
				int d = game_deck[i];
				game_deck[i] = game_deck[idx];
				game_deck[idx] = d;
				
				System.out.println("card rand=" + idx);
			}
			
			if (PLAYER_ME == 0)
			{
				for (int i = 1; i < 5; i++)
				{
					if (sutta.getState(bluetooth_player_connect_id[i]) == 3)
						send(bluetooth_player_connect_id[i], 27, rand_seeds + ",");
				}
			}
		}
	}
	
	Bitmap game_back;
	
	// 0 : P
	// 1 : C
	// 2 : Call
	// 3 : 더블
	// 4 : 하프 
	// 5 : 다이
	Bitmap[][] game_buttons = null;
	// P, C, Call, 더블, 하프, 다이
	suttaButton[] game_bet_buttons;
	
	Bitmap[] game_bet;
	
	Bitmap[] game_money = null;
	
	Bitmap[] game_ui;
	
	Bitmap game_user_info;
	
	Bitmap[] game_card;
	
	Bitmap[] game_result;
	
	Bitmap[] game_first;
	Bitmap[] dealler_player;
	Bitmap game_bet_floar;
	
	Bitmap[] game_item_img;
	
	Bitmap game_mission;
	
	int PLAYER_ME;
	
	// 현제의 플레이어턴
	int game_bet_turn;
	
	int game_bet_player;
	
	// 현재의 베팅값
	long game_bet_current;
	
	int game_bet_base;
	
	String[] cpu_name_rnd = new String[13];
	
	// 랜덤으로 섞인 cpu 이름의 인덱스
	int[] nick_idx_rnd = new int[13];
	
	int[] nick_idx_end = new int[13];
	
	// 각 플레이어가 가진 돈
	long[] game_user_money;
	
	// 베팅 가능 유무
	boolean game_bet_enable;
	
	class suttaButton
	{
		int x;
		int y;
		boolean enable;
		
		int ani;
		
		public suttaButton(int x, int y)
		{
			this.enable = false;
			this.x = x;
			this.y = y;
			
			this.ani = -1;
		}
		
		public void set(int x, int y, boolean Enable)
		{
			this.x = x;
			this.y = y;
			this.enable = Enable;
			
			this.ani = -1;
		}
		
		public void init()
		{
			this.ani = -1;
		}
	}
	
	int[] game_first_sel;
	int[] game_die;
	int[] game_minuse_money;
	
	int game_nagari_item_card_idx;
	
	int[] game_first_card;
	
	int game_first_frame;
	
	/**
	 * -1 means none pending.
	 */
	int game_first_get;
	
	int  game_status;
	
	// 하단 플레이어들이 베팅한 칩 
	Vector<betMoney> game_bet_floar_money;
	
	betMoney[] game_bet_move_money;
	
	int game_deck_index;
	
	int game_card_index;
	
	int[] game_deck;
	
	gameDeck[][] game_player_deck;
	
	boolean game_regame_flag;
	
	boolean game_menu;
	boolean game_item;
	boolean game_item_shop;
	
	boolean game_item_process;
	
	boolean game_item_use;
	
	int game_regame_State;
	
	int game_mission_frame;
	int game_mission_type;
	
	/**
	 * -1 means no received bet is waiting.
	 */
	int game_target_bet = -1;
	
	int setfirst_delay_time;
	
	boolean turn_check_complete_next;
}
