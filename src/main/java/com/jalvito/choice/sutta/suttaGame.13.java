package com.jalvito.choice.sutta;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

public class suttaGame {

    static long user_money;
    boolean bluetooth_nomoney_check;
    int setup_user_money,setup_target_money;

//=======================================================================================
//	Bluetooth Vars
    boolean touchScreen_press = false;
    String[] cpu_name_rnd = new String[13];
    int[] nick_idx_rnd = new int[13];
    int game_mode = 1;

    Bitmap[] popup_img = null;

    Bitmap [] setting_ui = null;
    int bluetooth_mission;

	Bitmap[] bluetooth_ui = null;
	int bluetooth_my_index;
	int bluetooth_my_type;
    int bluetooth_room_player_count;
    boolean bluetooth_ready_check;
    boolean bluetooth_moeny_check;
    String [] bluetooth_player_id = null;
    int [] bluetooth_player_type = null;
    boolean [] bluetooth_player_check = null;
    int [] bluetooth_player_connect_id = null;
    int room_msg_idx;
    int indexTouch;

    boolean game_menu;
    boolean game_item;
    boolean game_item_process;
    boolean game_item_use;
    
    void bluetooth_room_draw() {
        gameGraphics.drawImage(main_back, 0, 0);
        gameGraphics.drawImage(popup_img[1], 23, 131);

        gameGraphics.drawImage(bluetooth_ui[0], 147, 116);

        gameGraphics.drawImage(bluetooth_ui[2], 40, 167);
        gameGraphics.drawImage(bluetooth_ui[1], 60, 172);
        gameGraphics.setColor(255,255,255);
        gameGraphics.drawText(25,bluetooth_player_id[0], 150, 174, 0);

        gameGraphics.drawImage(bluetooth_ui[3], 190, 225);
        for(int i=0;i<3;i++){
            // Rows are 60 pixels apart, from y 257 down to 377, for slots 1..3. Slot 0 is drawn
            // above them and slot 4, the board, below. bluetooth_player_id needs at least 5
            // entries.
            gameGraphics.drawImage(bluetooth_ui[5], 75, 387+i*60-90-40);
            gameGraphics.drawText(25,bluetooth_player_id[i + 1], 240, 392+i*60-90-40, 1);
        }
        gameGraphics.setColor(0,0,0);
        gameGraphics.drawText(25,"게임판", 240, 432, 1);
        
        gameGraphics.drawImage(bluetooth_ui[5], 75, 467);
        gameGraphics.setColor(255,255,255);
        gameGraphics.drawText(25,bluetooth_player_id[4], 240, 472, 1);

        gameGraphics.drawImage(setting_ui[7], 38, 543);

        gameGraphics.drawImage(setting_ui[14], 68, 526);

        if(bluetooth_mission==1){
        	gameGraphics.drawImage(setting_ui[4], 98, 558);
        	gameGraphics.drawImage(setting_ui[5], 261, 558);
        }
        else{
        	gameGraphics.drawImage(setting_ui[3], 98, 558);
        	gameGraphics.drawImage(setting_ui[6], 261, 558);
        }
        
        // Only the host (type 0) gets the start button, and only until the room starts (state
        // below 3). The active image needs more than one player in the room.
        if(bluetooth_my_type == 0 && room_msg_idx<3){
        	if(bluetooth_room_player_count>1){
        		gameGraphics.drawImage(bluetooth_ui[4], 142, 641);
        	}
        	else{
        		gameGraphics.drawImage(bluetooth_ui[6], 142, 641);
        	}
        }


        if(room_msg_idx==1){
        	gameGraphics.drawImage(bluetooth_ui[7], 90, 274);
        	if(touchScreen_press && indexTouch==0){
        		gameGraphics.drawImage(bluetooth_ui[9], 180, 400);
        	}
        	else{
        		gameGraphics.drawImage(bluetooth_ui[8], 180, 400);
        	}
        	gameGraphics.setColor(0,0,0);
            gameGraphics.drawText(26, "참가자 모두 차서 게", 240, 314, 1);
            gameGraphics.drawText(26, "참가할 수 없습니다.", 240, 344, 1);
        }
        else if(room_msg_idx==2){
        	gameGraphics.drawImage(bluetooth_ui[7], 90, 274);
        	if(touchScreen_press && indexTouch==0){
        		gameGraphics.drawImage(bluetooth_ui[9], 180, 400);
        	}
        	else{
        		gameGraphics.drawImage(bluetooth_ui[8], 180, 400);
        	}
        	gameGraphics.setColor(0,0,0);
            gameGraphics.drawText(26, "이미 게임판이 지정", 240, 309, 1);
            gameGraphics.drawText(26, "되어있어 지정할 수", 240, 339, 1);
            gameGraphics.drawText(26, "없습니다.", 240, 369, 1);
        }
        else if(room_msg_idx==12){
        	gameGraphics.drawImage(bluetooth_ui[7], 90, 274);
        	if(touchScreen_press && indexTouch==0){
        		gameGraphics.drawImage(bluetooth_ui[9], 180, 400);
        	}
        	else{
        		gameGraphics.drawImage(bluetooth_ui[8], 180, 400);
        	}
        	gameGraphics.setColor(0,0,0);
            gameGraphics.drawText(26, "동일한 게임이아니거", 240, 309, 1);
            gameGraphics.drawText(26, "나 버전이 달라서 참", 240, 339, 1);
            gameGraphics.drawText(26, "가할 수 없습니다.", 240, 369, 1);
        }
        else if(room_msg_idx==3){
        	//make cpu
        	int player_cnt=1;
        	// State 3 runs once: every slot 0..3 still typed -1 becomes a CPU player, typed 9 on
        	// the host and 2 on a client. The state then moves to 4, so this is not repeated on
        	// the next frame.
        	for(int i=0;i<4;i++){
        		if(bluetooth_player_type[i]==-1){
        			// Values in nick_idx_rnd index cpu_name_rnd, so each must stay within 0..12 to
        			// fit the 13-entry name array.
        			bluetooth_player_id[i] = cpu_name_rnd[nick_idx_rnd[i]];
        			if(bluetooth_my_type == 0){
			            bluetooth_player_type[i]=9;
			        }
			        else{
			        	bluetooth_player_type[i]=2;
			        }
        			player_cnt++;
        		}
        	}
        	room_msg_idx = 4;
        	bluetooth_room_info_request(1);
        }
        else if(room_msg_idx>=4 && room_msg_idx<=10){
        	room_msg_idx++;
        }
        else if(room_msg_idx==11){
        	// After that delay the room closes: the server stops and phase 4 starts with
        	// money_check_setup set, so the host's setup_init sends "start" even to players
        	// without real money.
        	bluetooth_moeny_check = false;
        	money_check_setup = true;
        	sutta.bluetoothserverStop();
		    change_phase(4);
        }
    }

    void bluetooth_room_pointer_press(int x, int y) {
    	// Touches count only while no start is in progress. In message states 1, 2 and 12 only the
    	// OK button reacts.
    	if(room_msg_idx<3 || room_msg_idx==12){
    		if(room_msg_idx==1 || room_msg_idx==2 || room_msg_idx==12){
    			if(new Rect(180, 400, 309, 464).contains(x, y)){
    				playSE(0);
    				indexTouch = 0;
    				touchScreen_press = true;
    			}
    		}
    		else{
    			if(bluetooth_my_type == 0){
    				// Starting needs at least two players in the room.
    				if(bluetooth_room_player_count>1 && new Rect(142, 641, 338, 694).contains(x, y)){
    					playSE(0);
    					room_msg_idx = 3;
    				}
    				
    				if(new Rect(98, 558, 216, 611).contains(x, y)){
    					// The mission value is sent only when it changes. Message 31 goes to slots
    					// 1..4 whose connection state is 3.
    					if(bluetooth_mission==0){
    						playSE(0);
    						bluetooth_mission = 1;
    						for(int i=1;i<5;i++){
    							if(sutta.getState(bluetooth_player_connect_id[i])==3){
    								send(bluetooth_player_connect_id[i], 31, Integer.toString(bluetooth_mission));
    							}
    						}
    					}
    				}
    				else if(new Rect(261, 558, 379, 611).contains(x, y)){
    					if(bluetooth_mission==1){
    						playSE(0);
    						bluetooth_mission = 0;
    						for(int i=1;i<5;i++){
    							if(sutta.getState(bluetooth_player_connect_id[i])==3){
    								send(bluetooth_player_connect_id[i], 31, Integer.toString(bluetooth_mission));
    							}
    						}
    					}
    				}
    			}
    		}
    	}
    }

    void bluetooth_room_pointer_move(int x, int y) {
    	
    }

    void bluetooth_room_pointer_release(int x, int y) {
    	if(room_msg_idx==1 || room_msg_idx==2 || room_msg_idx==12){
    		// indexTouch 0 is set by the press handler when the OK button is hit. Dismissing the
    		// message leaves the room: phase 3, then Bluetooth stops.
    		if(new Rect(180, 400, 309, 464).contains(x, y) && indexTouch==0){
				room_msg_idx = 0;
    	    	change_phase(3);
        		sutta.stopBluetooth();
    		}
    	}
        // Cleared on every release so the pressed button image never stays lit.
        touchScreen_press = false;
    }
    
//=======================================================================================
    //game ui vars
    Bitmap main_back;
    Bitmap [] setup_ui = null;
    int game_bet_base;
    long game_user_money[];
    long get_real_money[];
    boolean setup_waiting;
    boolean setup_go_check_server;
    
    int PLAYER_ME;
    boolean money_check_setup;

    void setup_init(){
        if(main_back == null)
            main_back = gameRes.loadImage(R.drawable.main_back);
        // Images load only once; setup_exit nulls setup_ui so the next setup_init loads them
        // again.
        if(setup_ui == null){
        	setup_ui = new Bitmap[7];
            for(int i=0;i<5;i++){
                if(game_mode==0){
                    if(i==0){
                        setup_ui[0] = gameRes.loadImage(R.drawable.setup_ui6);
                    }
                    else{
                        // setup images are addressed by consecutive resource ids
                        setup_ui[i] = gameRes.loadImage(2130837935 + i);
                    }
                }
                else{
                    setup_ui[i] = gameRes.loadImage(2130837935 + i);
                }
            }
            setup_ui[5] = gameRes.loadImage(R.drawable.textbox);
            setup_ui[6] = gameRes.loadImage(R.drawable.setup_ui5);
        }
        
        if(game_mode == 0){
            // Index 4 is the board slot. It uses money slot 0.
            if(bluetooth_my_index==4)
            	PLAYER_ME=0;
            else
            	PLAYER_ME=bluetooth_my_index;
        }
        else{
        	PLAYER_ME=0;
        }
        game_bet_base = 10;
        if(game_mode == 0){
            if(user_money>1000)
                game_user_money[PLAYER_ME] = 1000;
            else
                game_user_money[PLAYER_ME] = user_money;
        }
        else{
            // Outside mode 0 the stake is all money up to 100, else half rounded down to a
            // multiple of 10, e.g. 1235 -> 617 -> 610.
            if(user_money<=100){
                game_user_money[PLAYER_ME] = user_money;
            }
            else{
                game_user_money[PLAYER_ME] = user_money/2;
                game_user_money[PLAYER_ME] = (game_user_money[PLAYER_ME]/10)*10;
            }
        }
        bluetooth_ready_check = false;
        setup_user_money = 0;
        setup_target_money = -1;
        bluetooth_moeny_check = false;
        game_menu = false;
        game_item = false;
        game_item_process = false;
        game_item_use = false;
        if(game_mode==0){
            if(bluetooth_my_type == 0){
            	for(int i=0;i<5;i++){
                    bluetooth_player_check[i]=false;
            	}
                // The host sends "start" (message 7) to connected slots. Slots 1..3 get it only
                // with real money above 0 or after a room start; slot 4 always gets it.
                for(int i=1;i<5;i++){
                    if(sutta.getState(bluetooth_player_connect_id[i]) == 3){
                        if(i<4){
                        	if(get_real_money[i]>0 || money_check_setup == true)
                        		send(bluetooth_player_connect_id[i],7,"start");
                        }
                        else{
                            send(bluetooth_player_connect_id[i],7,"start");
                        }
                    }
                }
                // The host marks itself ready before money_check_setup is cleared.
                receive_player_ok_check(0);
                money_check_setup = false;
            }
            else{
        		// A pending no-money flag is reported once to the host (message 11 with own
        		// index), then cleared.
        		if(bluetooth_nomoney_check){
        			send(bluetooth_player_connect_id[0],11,bluetooth_my_index+"");
        			bluetooth_nomoney_check=false;
        			bluetooth_moeny_check = false;
        			setup_waiting = false;
        		}
            }
        }
        else{
            setup_waiting = false;
        }
    }

    void setup_exit(){
        setup_ui = null;
        setup_waiting = true;
    }

    void setup_receive_base_fail(int base){
        Log.d("BTM", "receive setup_base_fail:" + Integer.toString(base));
        game_bet_base = base;
        // The stake is base*100, capped by user_money, e.g. base 100 gives 10000, or less if the
        // player has less. The new base is relayed to clients as message 2.
        game_user_money[PLAYER_ME] = game_bet_base*100;
        if(game_user_money[PLAYER_ME]>user_money)
            game_user_money[PLAYER_ME] = user_money;
        for(int i=1;i<5;i++){
            if(sutta.getState(bluetooth_player_connect_id[i]) == 3)
                send(bluetooth_player_connect_id[i],2,Integer.toString(game_bet_base));
        }
    }

    void setup_receive_start(){
		// Start only when the player has some money at all. Otherwise nothing changes and the
		// player stays waiting.
		if(user_money + game_user_money[PLAYER_ME]> 0){
			setup_waiting = false;
	        game_mode = 0;
	        change_phase(4);
			bluetooth_moeny_check = false;
			send(bluetooth_player_connect_id[0],11,bluetooth_my_index+"");
			System.out.println("setup_receive_start--------bluetooth_my_index"+bluetooth_my_index);
		}
    }

    void setup_go_start(){
        if(user_money + game_user_money[PLAYER_ME]> 0){
        	setup_waiting = false;
            game_mode = 0;
            change_phase(4);
            bluetooth_moeny_check = false;
            System.out.println("setup_go_start--------!!");
        }
        else{
        	// With no money left the start is refused and a server check is flagged instead.
        	setup_go_check_server=true;
        }
    }
    
    void receive_player_ok_check(int idx){
        if(idx < 0 || idx >= bluetooth_player_check.length)
            return;
        int comp_count=0;
        // Waiting ends once the ready count reaches the room's player count. With a board present
        // (type[4] not -1), slot 4 must also be ready. Reset leaves slot 0 true, so the host
        // counts as ready in the next round.
        bluetooth_player_check[idx+0] = true;
        for(int i=0;i<5;i++){
        	if(bluetooth_player_check[i])
        		comp_count++;
        }
        System.out.println("receive player ok check idx = "+idx);
        System.out.println("receive player ok check bluetooth_room_player_count = "+bluetooth_room_player_count);
        System.out.println("receive player ok check comp_count = "+comp_count);
        if(bluetooth_room_player_count<=comp_count){
        	if(bluetooth_player_type[4]==-1){
        		System.out.println("in no board!");
                setup_waiting = false;
                for(int i=0;i<5;i++){
                    bluetooth_player_check[i]=false;
                }
                bluetooth_player_check[0] = true;
        	}
        	else{
        		System.out.println("in board!");
	        	if(bluetooth_player_check[4]){
		            setup_waiting = false;
		            for(int i=0;i<5;i++){
		                bluetooth_player_check[i]=false;
		            }
		            bluetooth_player_check[0] = true;
		        }
        	}
        }
    }

    void setup_receive_base(int base){
        Log.d("BTM", "receive setup_base:" + Integer.toString(base));
        // A base the player cannot cover 100 times is refused. The client's current base goes back
        // to the host as message 1.
        if(base*100 > user_money){
            Log.d("BTM", "send setup_base_fail");
            send(bluetooth_player_connect_id[0],1,Integer.toString(game_bet_base));
        }
        else{
            game_bet_base = base;
            game_user_money[PLAYER_ME] = game_bet_base*100;
            if(game_user_money[PLAYER_ME]>user_money)
                game_user_money[PLAYER_ME] = user_money;
            setup_target_money = -1;
        }
    }

    void setup_receive_add_money(long money, int pidx){
        if(pidx < 0 || pidx >= game_user_money.length)
            return;
        // The host stores the amount and relays it to all connected clients as message 33,
        // "money,pidx".
        game_user_money[pidx] = money;
        for(int i=1;i<5;i++){
            if(sutta.getState(bluetooth_player_connect_id[i]) == 3)
                send(bluetooth_player_connect_id[i],33,Long.toString(game_user_money[pidx]) + ',' + pidx);
        }
    }

    void setup_receive_add_client_money(long money, int pidx){
    	if(pidx < 0 || pidx >= game_user_money.length)
    		return;
    	// A client ignores relayed amounts for its own slot and keeps its local stake.
    	if(pidx !=PLAYER_ME)
    		game_user_money[pidx] = money;
    }

    void setup_receive_money(long money, int pidx, int all_money){
        if(pidx < 0 || pidx >= game_user_money.length
                || pidx >= get_real_money.length
                || pidx >= bluetooth_player_check.length)
            return;
        bluetooth_ready_check = true;
        game_user_money[pidx] = money;
        get_real_money[pidx] = all_money;
        bluetooth_player_check[pidx] = true;
        int check_count = 0;
        for(int i=0;i<5;i++){
        	if(bluetooth_player_check[i])
        		check_count++;
        }
        // Once every room player has reported, the host sets its real money to user_money. Human
        // slots 0..3 have their stake taken from real money. CPU slots (type 9 or 2) get base*100,
        // e.g. 1000 at base 10.
        if(bluetooth_room_player_count<=check_count){
        	bluetooth_moeny_check = true;
        	get_real_money[0] =user_money;
        	for(int i=0;i<4;i++){
        		if(!(bluetooth_player_type[i]==9 || bluetooth_player_type[i]==2))
        			get_real_money[i] -= game_user_money[i];
        		else
        			game_user_money[i] = game_bet_base*100;
        	}
        }
    }

    void setup_draw(){
        gameGraphics.drawImage(main_back,0,0);
        gameGraphics.drawImage(setup_ui[0],13,234);
        // Only bases 10, 100 and 1000 have a highlight. Any other base draws none.
        switch(game_bet_base){
        case 10:
            gameGraphics.drawImage(setup_ui[1],69,329);
            break;
        case 100:
            gameGraphics.drawImage(setup_ui[2],187,329);
            break;
        case 1000:
            gameGraphics.drawImage(setup_ui[3],306,329);
            break;
        }
        gameGraphics.setColor(255, 229, 7);
        gameGraphics.drawText(money2str(user_money), 380, 432, 2);
        gameGraphics.setColor(255,255,255);
        gameGraphics.drawText(money2str(game_user_money[PLAYER_ME]),380,487,2);
        if(game_mode == 0){
        	if(bluetooth_my_type == 0){
        		if(setup_waiting){
        			gameGraphics.drawImage(setup_ui[5],73,606);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText("상대방을 기다리는 중..", 240, 618, 1);
        		}
        		else{
        			if(bluetooth_moeny_check){
        				gameGraphics.drawImage(setup_ui[4],140,606);
	    	    	}
	    	    	else{
	    	    		gameGraphics.drawImage(setup_ui[6],140,606);
	    	    		gameGraphics.drawImage(setup_ui[5],73,666);
	    	    		gameGraphics.setColor(255, 255, 255);
	    	    		gameGraphics.drawText("참가자가 시작을 눌러야 합니다..", 240, 678, 1);
                    }
        		}
            }
        	else{
        		if(bluetooth_my_index == 4){
        			gameGraphics.drawImage(setup_ui[5],73,606);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText("방장이 시작하기를 기다립니다..", 240, 618, 1);
        		}
		    	else{
			    	if(bluetooth_moeny_check){
			    		gameGraphics.drawImage(setup_ui[5],73,606);
	                    gameGraphics.setColor(255, 255, 255);
	                    gameGraphics.drawText("방장이 시작하기를 기다립니다..", 240, 618, 1);
			    	}
			    	else{
			    		if(setup_waiting){
			    			gameGraphics.drawImage(setup_ui[5],73,606);
		                    gameGraphics.setColor(255, 255, 255);
		                    gameGraphics.drawText("상대방을 기다리는 중..", 240, 618, 1);
			    		}
			    		else{
				    		gameGraphics.drawImage(setup_ui[4],140,606);
			    		}
			    	}
		    	}
        	}
        }
        else{
        	gameGraphics.drawImage(setup_ui[4],140,606);
        }
    }
    
    void setup_receive_money_info(long rnd_seed,int [] pmoney){
    	// The seed is applied before the phase change. pmoney needs at least 4 entries.
    	set_rand_seed(rnd_seed);
		for(int i=0;i<4;i++)
			game_user_money[i]	=	pmoney[i]; 
    	change_phase(1);
    }
	
	
}
