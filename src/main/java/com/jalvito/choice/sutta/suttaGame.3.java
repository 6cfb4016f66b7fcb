package com.jalvito.choice.sutta;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.melrivio.ui.uiManager;

public class suttaGame {
	int nwScreen, nhScreen;
	
	boolean touchScreen_press=false;
	boolean start_chrk;
	
	int lost_user_idx;
	int main_phase, main_phase_next;
	int game_status, game_result_type, game_result_winner;
	long game_result_bonus;
	boolean game_result_popup;	
	boolean game_item_shop;
	
	int bluetooth_room_player_count;
	int bluetooth_my_type;
	String [] bluetooth_player_id = null;
	int [] bluetooth_player_type = null;
	boolean [] bluetooth_player_check = null;
	int bluetooth_player_connect_id[] = null;
	boolean bluetooth_lost_connect;
	boolean bluetooth_result_out=false;
	boolean gameshop_release;
	
	Bitmap [] dealler_player = null;
	int dealler_ani_type;
	int dealler_ani_timer;
	int deal_idx = 0;
	int user_dealer_list_id [] = new int[100];
	long start_Time;
	Bitmap mark;
	Bitmap mark2;
	/**
	 * The host searches slots 1 to 4 for the dropped connection; slot 0 is never matched, so
	 * lost_user_idx stays -1 if none is found. The connect-id arrays must hold at least five
	 * entries.
	 */
	public void connectionLost (int connection_id) {
		lost_user_idx = -1;
		
		if(bluetooth_my_type==0) {
			for(int i=1;i<5;i++) {
				if(bluetooth_player_connect_id[i]==connection_id) {
					lost_user_idx = i;
					System.out.println("==>lost_user_idx="+lost_user_idx);
					break;
				}
			}
		}
		else {
			// A client only sends through slot 0, so any loss it sees is recorded as index 0.
			lost_user_idx = 0; 
		}

		// When a switch to phase 12 is already pending, this branch is skipped and the final else
		// sends the game to phase 3 instead.
		if(main_phase==1 && main_phase_next!=12) {
			if(game_status==9 || game_status==16 || game_status==17) {
				change_phase(3);
			}
			else if(game_status==5) {
				// 9 marks a player that could not be identified
				if(lost_user_idx==-1) lost_user_idx = 9;
				if(bluetooth_my_type==0) {
					// state 3: connection still open
					for(int i=1;i<5;i++) {
						if(sutta.getState(bluetooth_player_connect_id[i])==3) {
							send(bluetooth_player_connect_id[i], 28, lost_user_idx+",");
						}
					}
				}
				else {
					int idx = 0;
					send(bluetooth_player_connect_id[idx], 28, lost_user_idx+",");
				}
				bluetooth_result_out = true;
			}
			else {
				if(lost_user_idx==-1) lost_user_idx = 9;
				
				if(bluetooth_my_type==0) {
					for(int i=1;i<5;i++) {
						if(sutta.getState(bluetooth_player_connect_id[i])==3) {
							send(bluetooth_player_connect_id[i], 28, lost_user_idx+",");
						}
					}
					playSE(29);
				}
				else {
					int idx = 0;
					send(bluetooth_player_connect_id[idx], 28, lost_user_idx+",");
					playSE(29);
				}
				bluetooth_lost_connect = true;	
			}
		}
		else if(main_phase==4) {
			change_phase(3);		
		}
		else if(main_phase==14) {
			if(bluetooth_my_type!=0) {
				change_phase(3);		
			}
			else {
				// If the connection was not found (-1), no slot is cleared and the player count is
				// left as is.
				if(lost_user_idx>=0) {
					bluetooth_player_id[lost_user_idx] = "Empty";
					bluetooth_player_type[lost_user_idx] = -1;
					bluetooth_player_check[lost_user_idx] = false;
					bluetooth_player_connect_id[lost_user_idx] = -1;		
					bluetooth_room_player_count--;
					bluetooth_room_info_request(0);
				}
			}
		}
		else {
			change_phase(3);
		}
	}

	public void connectionLostReceive (int lost_user_idx, boolean sendflag) {
		playSE(29);	
		if(main_phase==1 && main_phase_next!=12) {
			if(game_status==9 || game_status==16 || game_status==17) {
				change_phase(3);
			}
			else if(game_status==5) {
				bluetooth_result_out = true;
			}
			else {
				// With sendflag set, the notice is passed on: from the host to every open client,
				// or from a client to slot 0. Message 28 carries the index followed by a comma,
				// for example "3,".
				if(sendflag) {
					if(bluetooth_my_type==0) {
						for(int i=1;i<5;i++) {
							if(sutta.getState(bluetooth_player_connect_id[i])==3) {
								send(bluetooth_player_connect_id[i], 28, lost_user_idx+",");
							}
						}
					}
					else {
						int idx = 0;
						send(bluetooth_player_connect_id[idx], 28, lost_user_idx+",");
					}
				}
				game_result_type = 4;
				game_result_winner = lost_user_idx;
				game_result_bonus = 0;
				playSE(26);
				game_result_init();
				game_result_popup = false;
				// Setting status 5 means a later loss notice in this game only sets
				// bluetooth_result_out.
				game_status = 5;
			}
		}
		else if(main_phase==4) {
			change_phase(3);		
		}
		else if(main_phase==14) {
			if(bluetooth_my_type!=0) {
				change_phase(3);		
			}
			else {
				if(lost_user_idx>=0) {
					bluetooth_player_id[lost_user_idx] = "Empty";
					bluetooth_player_type[lost_user_idx] = -1;
					bluetooth_player_check[lost_user_idx] = false;
					bluetooth_player_connect_id[lost_user_idx] = -1;		
					bluetooth_room_player_count--;
					bluetooth_room_info_request(0);
				}
			}
		}
		else {
			change_phase(3);
		}
	}
	public void update(Canvas c) {
		gameGraphics.setCanvas(c);
		// A pending phase change is applied at the start of a frame. The old phase's exit runs
		// before main_phase is overwritten, then the new phase's init runs.
		if(main_phase != main_phase_next) {			
			switch (main_phase) {
			case 1:
				game_exit();
				break;
			case 2:
				main_exit();
				break;
			case 3:
				bluetooth_exit();
				break;
			case 4:
				setup_exit();
				break;
			case 5:
				logo_exit();
				break;
			case 6:
				title_exit();
				break;
			case 7:
				mystatus_exit();
				break;
			case 8:
				setting_exit();
				break;
			case 9:
				shop_exit();
				break;
			case 10:
				gametip_exit();
				break;
			case 11:
				ranking_exit();
				break;
			case 12:
				nomoney_exit();
				break;
			case 13:
				nomoney_main_exit();
				break;
			case 14:
				bluetooth_room_exit();
				break;
			case 15:
				gallery_exit();
				break;
			case 16:
				net_exit();
				break;	
			}
			
			main_phase = main_phase_next;
		
			switch (main_phase) {
			case 1:
				game_init();
				break;
			case 2:
				main_init();
				break;
			case 3:
				bluetooth_init();
				break;
			case 4:
				setup_init();
				break;
			case 5:
				logo_init();
				break;
			case 6:
				title_init();
				break;
			case 7:
				mystatus_init();
				break;
			case 8:
				setting_init();
				break;
			case 9:
				shop_init();
				break;
			case 10:
				gametip_init();
				break;
			case 11:
				ranking_init();
				break;
			case 12:
				nomoney_init();
				break;
			case 13:
				nomoney_main_init();
				break;
			case 14:
				bluetooth_room_init();
				break;
			case 15:
				gallery_init();
				break;
			case 16:
				net_init();
				break;
			}
		}

		c.drawColor(Color.BLACK);
		
		switch (main_phase) {
		case 0:
			// Phase 0 waits until the screen size is known.
			if(nwScreen!=0 && nhScreen!=0)	change_phase(16);
			break;
		case 1:
			game_draw();
			if(game_item_shop) {
				gameGraphics.setColor(0, 0, 0);
				gameGraphics.fillRectAlpha(0, 0, nwScreen, nhScreen,128);
				shop_main_draw(1);
			}
			if(gameshop_release) {	
				// The game shop is released only after this frame has drawn it.
				gameshop_exit();
				gameshop_release = false;
			}
			break;
		case 2:
			main_draw();
			break;
		case 3:
			bluetooth_draw();
			break;
		case 4:
			setup_draw();
			break;
		case 5:
			logo_draw();
			break;
		case 6:
			title_draw();
			break;
		case 7:
			mystatus_draw();
			break;
		case 8:
			setting_draw(0);
			break;
		case 9:
			shop_main_draw(0);
			break;
		case 10:
			gametip_draw();
			break;
		case 11:
			ranking_draw();
			break;
		case 12:
			nomoney_draw();
			break;
		case 13:
			nomoney_main_draw();
			break;
		case 14:
			bluetooth_room_draw();
			break;	
		case 15:
			gallery_draw();
			break;
		case 16:
			net_draw();
			break;
		}

		
		if(dealler_ani_type>=0) {
			// Dealer bitmaps are loaded once, on the first frame of an animation. Dealer id 999
			// uses the bundled drawables. Any other id loads "deal_<type>.png" for that dealer;
			// for example, type 2 with id 5 loads "deal_2.png" with 5.
			if(dealler_ani_timer == 0) {
				dealler_player = null;
				dealler_player = new Bitmap[2];
				System.out.println("dealer id = "+user_dealer_list_id[deal_idx]);
				System.out.println("dealler_ani_type = "+dealler_ani_type);
				if(user_dealer_list_id[deal_idx]==999) {
					if(dealler_ani_type==0) dealler_player[0] = gameRes.loadImage(R.drawable.deal_0_1);
					if(dealler_ani_type==1) dealler_player[0] = gameRes.loadImage(R.drawable.deal_0_2);
					if(dealler_ani_type==2) dealler_player[0] = gameRes.loadImage(R.drawable.deal_0_3);
					if(dealler_ani_type==3) dealler_player[0] = gameRes.loadImage(R.drawable.deal_0_4);
					if(dealler_ani_type==4) dealler_player[0] = gameRes.loadImage(R.drawable.deal_0_5);
				}
				else {
					dealler_player[0] = gameRes.loadImage("deal_"+dealler_ani_type+".png", user_dealer_list_id[deal_idx]);
				}
				dealler_player[1] = gameRes.loadImage(R.drawable.deal_00);
			}
			dealler_ani_timer++;
			gameGraphics.drawImage(dealler_player[0],0, 300);
			gameGraphics.drawImage(dealler_player[1],26, 162);
			gameGraphics.setColor(0, 0, 0);
			if(dealler_ani_type==0) {
				gameGraphics.drawText(30, "게임을 시작 하겠습니다.", 240,202, 1);
			}
			else if(dealler_ani_type==1) {
				gameGraphics.drawText(30, "이기셨네요.", 240,202, 1);
			}
			else if(dealler_ani_type==2) {
				gameGraphics.drawText(30, "아깝게 지셨네요.", 240,202, 1);
			}
			else if(dealler_ani_type==3) {
				gameGraphics.drawText(30, "나가리 게임을 다시 진행",240,182, 1);
				gameGraphics.drawText(30, "하겠습니다.", 240,222, 1);
			}
			else if(dealler_ani_type==4) {
				gameGraphics.drawText(30, "파산하셨습니다..", 240,182, 1);
				gameGraphics.drawText(30, "충전 후 다시 도전!", 240,222, 1);
			}
			// The timer reaches 41 after 41 drawn frames, which ends the animation. Resetting the
			// type to -1 and the timer to 0 readies the next animation and unblocks input.
			if(dealler_ani_timer > 40) {
				dealler_ani_type = -1;
				dealler_ani_timer = 0;
				dealler_player = null;
			}
		}		
		if(!start_chrk) {
	        // Integer division keeps the marks on screen while less than 8000 ms have passed.
	        // After that they are dropped once, and start_chrk stops this check.
	        if((System.currentTimeMillis() - start_Time)/1000<8) {
	        	gameGraphics.drawImage(mark,380,2);
	        	gameGraphics.drawImage(mark2,279,2);
	        }
	        else {
	        	start_chrk = true;
	        	mark = null;
	        	mark2 =null;
	        }
		}
	}
	
	public void pointer_press(int x, int y) {	
		// A false result from uiManager ends handling here. Touches are also ignored while a
		// dealer animation runs.
		if(!uiManager.pointer_press(x, y)) return;
		if(dealler_ani_type!=-1) return;
		
		switch (main_phase) {
		case 1:
			game_pointer_press(x, y);
			break;
		case 2:
			main_pointer_press(x, y);
			break;
		case 3:
			bluetooth_pointer_press(x, y);
			break;
		case 4:
			setup_pointer_press(x, y);
			break;
		case 5:
			break;
		case 6:
			title_pointer_press(x, y);
		case 16:
			net_pointer_press(x, y);
			break;	
		case 7:
			mystatus_pointer_press(x, y);
			break;
		case 8:
			setting_pointer_press(x, y, 0);
			break;
		case 9:
			shop_pointer_press(x, y, 0);
			break;
		case 10:
			gametip_pointer_press(x, y);
			break;
		case 11:
			ranking_pointer_press(x, y);
			break;
		case 12:
			nomoney_pointer_press(x, y);
			break;
		case 13:
			nomoney_main_pointer_press(x, y);
			break;
		case 14:
			bluetooth_room_pointer_press(x, y);
			break;	
		case 15:
			gallery_pointer_press(x, y);
			break;
		}
	}
	
	public void pointer_move(int x, int y) {
		if(!uiManager.pointer_move(x, y)) return;
		if(dealler_ani_type!=-1) return;
		
		// Moves are routed only in phases 1 to 4.
		switch (main_phase) {
		case 1:
			game_pointer_move(x,y);
			break;
		case 2:
			main_pointer_move(x,y);
			break;
		case 3:
			bluetooth_pointer_move(x,y);
			break;
		case 4:
			setup_pointer_move(x,y);
			break;
		}
	}
	
	public void pointer_release(int x, int y) {
		if(!uiManager.pointer_release(x, y)) return;
		if(dealler_ani_type!=-1) return;
		
		// This is reached only after both guards pass. A release during a dealer animation leaves
		// touchScreen_press unchanged.
		touchScreen_press = false;		
		switch (main_phase) {
		case 1:
			game_pointer_release(x,y);
			break;
		case 2:
			main_pointer_release(x,y);
			break;
		case 3:
			bluetooth_pointer_release(x,y);
			break;
		case 4:
			setup_pointer_release(x,y);
			break;
		case 9:
			shop_pointer_release(x, y, 0);
			break;
		case 11:
			ranking_pointer_release(x, y);
			break;
		case 14:
			bluetooth_room_pointer_release(x, y);
			break;	
		case 15:
			gallery_pointer_release(x,y);
			break;
		case 8:
			setting_pointer_release(x,y);
			break;
		}
	}
}
