package com.jalvito.choice.sutta;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

public class suttaGame {

	boolean touchScreen_press = false;
	boolean game_bet_enable;
	int game_status;

	boolean game_menu;
	int game_menu_page;
	boolean game_item;
	int game_item_page;
	int game_item_index;
	int game_card_index;
	Bitmap game_back;

	int indexTouch;

	Context mContext;

	long[] game_user_money;
	long[] game_bet_user;
	boolean result_nomeny_item;
	int[] user_item = new int[6];
	Bitmap[] game_bet = null;

	boolean game_item_shop;

	boolean game_item_shop_touch;
	int game_mode = 1;

	// 블루투스 전역변수
	int bluetooth_my_index;
	int bluetooth_my_type;
	int bluetooth_room_player_count;
	int[] bluetooth_player_type = null;
	boolean[] bluetooth_player_check = null;
	int[] bluetooth_player_connect_id = null;

	int play_all_go_timer;
	boolean play_all_go;

	boolean game_check_active;

	int game_result_type;
	boolean game_result_popup;
	int game_result_winner;
	int PLAYER_ME;
	int popup_idx;

	int[] game_minuse_money;
	int data_downloading;

	boolean game_item_process;
	int game_item_process_frame;
	int game_item_use_player;

	int main_status;

	// ===============================================
	// 버튼 터치 처리
	// ===============================================
	public void game_pointer_release(int touchX, int touchY) {
		// Touches are dropped only when slot 4's type is 4, my type is 2 and the mode is 0. The
		// array is read first, so it must exist with at least 5 entries even offline.
		if( bluetooth_player_type[4] != 4 ||
				bluetooth_my_type != 2 || game_mode != 0 ){
			if (game_menu) {
				if(game_menu_page == 2) {
					setting_pointer_release(touchX, touchY);
				}
				
			}
			else if (game_item_shop) {
				shop_pointer_release(touchX, touchY, 1);
			}
			else if (game_item) {
				if( game_item_page == 0 ) {
					for(int i = 0; i<4; i++) {
						// Slot i spans x 57..187 and y 206+116i..286+116i, so slot 1 is y
						// 322..402. indexTouch must match, so the press and the release have to
						// land on the same slot.
						Rect rect = new Rect(57, i*116+183+23, 187, i*116+183+23+80);
						if( rect.contains(touchX, touchY) && indexTouch == i){
							// An empty slot still ends the loop, but the item page does not open.
							if( user_item[i] > 0 ){
								game_item_page = 1;
								game_item_index = i;
							}
							break;
						}
					}
				}
				else if( game_item_page == 1 ) {
					Rect rect = new Rect( 120, 515,  240, 565);
					if( rect.contains(touchX, touchY) ){
						if( game_item_index == 1 ){
							// Item 1 needs game_card_index of at least 2. Below that, page 2 opens
							// and no item is consumed.
							if( game_card_index < 2 ){
								game_item_page = 2;
							}else{
								user_item[game_item_index]--;
								game_item_page = 0;
								game_item = false;
								game_item_process = true;
								game_item_process_frame = 0;
								
								if( game_mode == 0 ){
									// Player 0 reports item use itself. Other players send message
									// 18, "myIndex,item", to connection 0.
									if( bluetooth_my_index == 0 ){
										Send_itemUse_Info(0, 1);
										
										game_item_use_player = 0;
									}else{
										send( bluetooth_player_connect_id[0], 18, bluetooth_my_index+",1");
									}
								}else{
									game_item_use_player = 0;
								}
							}
						} else if( game_item_index == 2 ) {
	
							user_item[game_item_index]--;
							game_item_page = 0;
							game_item = false;
							game_item_process = true;
							game_item_process_frame = 0;
							
							
						} else if( game_item_index == 0 ) {
	
							user_item[game_item_index]--;
							game_item_page = 0;
							game_item = false;
							game_item_process = true;
							game_item_process_frame = 0;
							
							if( game_mode == 0 ){
								if( bluetooth_my_index == 0 ){
									Send_itemUse_Info(0, 0);
								}else{
									send( bluetooth_player_connect_id[0], 18, bluetooth_my_index+",0");
								}
							}
							
						} else if( game_item_index == 3 ) {
	
							user_item[game_item_index]--;
							game_item_page = 0;
							game_item = false;
							game_item_process = true;
							game_item_process_frame = 0;
							
							if( game_mode == 0 ){
								if( bluetooth_my_index == 0 ){
									Send_itemUse_Info(0, 3);
								}else{
									send( bluetooth_player_connect_id[0], 18, bluetooth_my_index+",3");
								}
							}
							
						}
					}
					else {
						// The cancel button sits right of the confirm button and reuses the same
						// Rect.
						rect.set( 240, 515, 360, 565);
						if( rect.contains(touchX, touchY) ){
							game_item_page = 0;
						}
					}
				}
				else if( game_item_page == 2 ) {
					Rect rect = new Rect( 180, 440, 309, 504);
					if( rect.contains(touchX, touchY) ){
						game_item_page = 0;
					}
				}
			}
			else if( game_item_process ) {
			}
			else {
	
				// 아이템 상점 진입
				if( game_bet_enable && game_item_shop_touch ) {
					// The shop opens only in status 4 after a press has armed
					// game_item_shop_touch. The return skips the status switch below.
					if( game_status == 4 ) {
	
						// This layout uses a different hit area, and only this path resets
						// data_downloading before gameshop_init.
						if( game_mode == 0 && bluetooth_player_type[4] == 4 && bluetooth_my_type != 2 ){
							
							Rect rect = new Rect(374, 359, 485, 536);
							if( rect.contains(touchX, touchY) ){
								game_item_page = 0;
								game_item_shop_touch = false;
								game_item_shop = true;
								
								data_downloading = 0;
								gameshop_init();
								
								main_status = 2;
								return;
							}
							
						}else{
							Rect rect = new Rect( 360, 436, 485, 536);
							if( rect.contains(touchX, touchY) ){
								game_item_page = 0;
								game_item_shop_touch = false;
								game_item_shop = true;
								
								gameshop_init();
								
								main_status = 2;
								return;
							}
						}
					}
				}
	
				switch( game_status ) {
					case 2:
						if( game_check_active ) {
							game_check_active = false;
						}
						break;
					// 게임결과 화면
					case 5:
						if( !game_result_popup ) {
	
							if(game_item_shop) {
								shop_pointer_release(touchX, touchY, 2);
							}
							else {
	
								if( popup_idx == 0 ) {
									Rect rect = new Rect(85, 549, 371, 610);
									if( rect.contains(touchX, touchY) && indexTouch == 10 ) {
	
										// 내가 이기지 않은 결과에만 적용
										if( game_result_type != 0 && game_result_type != 1 && game_result_type != 4 && game_result_type != 5 && game_result_type != 6 &&
												game_result_winner != PLAYER_ME ){
	
											if( user_item[5] > 0) {
												user_item[5]--;
												
	
												result_nomeny_item = true;
	
												// 잃은 골드 돌려받기
												game_user_money[PLAYER_ME] += ( game_bet_user[PLAYER_ME] - game_minuse_money[PLAYER_ME] );
	
												// 저장
												savedata(mContext);
												
												if( game_mode == 0 ) {
													// Type 0 applies the money locally. Other types send
													// message 33, "money,player", to connection 0.
													if( bluetooth_my_type == 0 ){
														setup_receive_add_money( game_user_money[PLAYER_ME], PLAYER_ME);
													}else{
														send(bluetooth_player_connect_id[0], 33, 
																Long.toString(game_user_money[PLAYER_ME])+","+PLAYER_ME );
													}
												}
												
												// Any nonzero popup_idx disables this button. 1
												// means the item was used and 2 means none was left.
												popup_idx = 1;
											}else{
												popup_idx = 2;
											}
										}
									}
								}
							}
						}
						break;
				}
	
	
				// The press state is cleared after every release that reaches this branch.
				touchScreen_press = false;
				game_item_shop_touch = false;
			}
		}
	}

	// ===============================================
	// 게임 화면 그리기
	// ===============================================
	public void game_draw_background() {

		gameGraphics.drawImage(game_back, 0, 0);
	}

	void game_draw_bet_dialog( int x, int y, int index, int size, double angle ){

		// Image index+4 is drawn whole for index 0 or 2, or size 3 and up. Otherwise only its left
		// half is drawn.
		if( index == 0 || index == 2 || size >= 3 ){
			// Only exact angles 0, 90, 180 and 270 draw anything. At 90 and 270 the width and
			// height are swapped.
			if( angle == 0 ){
				gameGraphics.drawImage( game_bet[index+4], x-(game_bet[index+4].getWidth()/2), y );
			}else if( angle == 90 ){
				gameGraphics.drawRotationImage( game_bet[index+4], x, y-(game_bet[index+4].getWidth()/2), 
						game_bet[index+4].getHeight(), game_bet[index+4].getWidth(), angle );
			}else if( angle == 180 ){
				gameGraphics.drawRotationImage( game_bet[index+4], x-(game_bet[index+4].getWidth()/2), y, 
						game_bet[index+4].getWidth(), game_bet[index+4].getHeight(), angle );
			}else if( angle == 270 ){
				gameGraphics.drawRotationImage( game_bet[index+4], x, y-(game_bet[index+4].getWidth()/2), 
						game_bet[index+4].getHeight(), game_bet[index+4].getWidth(), angle );
			}
		}else{
			if( angle == 0 ){
				gameGraphics.drawImage( game_bet[index+4], x-(game_bet[index+4].getWidth()/2), y, 0, 0, game_bet[index+4].getWidth()/2, game_bet[index+4].getHeight() );
			}else if( angle == 90 ){
				gameGraphics.drawRotationImage( game_bet[index+4], x, y+(game_bet[index+4].getWidth()/2), 
						game_bet[index+4].getHeight(), game_bet[index+4].getWidth()/2, angle );
			}else if( angle == 180 ){
				gameGraphics.drawRotationImage( game_bet[index+4], x-(game_bet[index+4].getWidth()/2), y, 
						game_bet[index+4].getWidth()/2, game_bet[index+4].getHeight(), angle );
			}else if( angle == 270 ){
				gameGraphics.drawRotationImage( game_bet[index+4], x, y+(game_bet[index+4].getWidth()/2), 
						game_bet[index+4].getHeight(), game_bet[index+4].getWidth()/2, angle );
			}
		}
	}

	// 본격적인 게임 시작 할것인가?
	public void bet_ready_check( int index ){

		int checkCount = 0;
		// Marking the same index twice does not raise the count. The index must be 0..4.
		bluetooth_player_check[index] = true;
		for( int i = 0; i<5; i++ ){
			if( bluetooth_player_check[i] ){
				checkCount++;
			}
		}

		System.out.println( "bluetooth_room_player_count = " + bluetooth_room_player_count + ", checkCount = " + checkCount );
		
		if( checkCount >= bluetooth_room_player_count) {
			// Outside status 12 nothing starts, even when everyone is ready. The checks stay set.
			if( game_status == 12 ) {
				
				for( int i = 1; i<5; i++ ){
					// Message 17 goes only to connections 1..4 whose state is 3.
					if( sutta.getState(bluetooth_player_connect_id[i]) == 3 )
						send( bluetooth_player_connect_id[i], 17, ""+bluetooth_my_index );
				}
				
				play_all_go = true;
				play_all_go_timer = 0;
			}
			return;
		}
	}

	/**
	 * This starts the countdown with no readiness check.
	 */
	public void bet_reay_go(){
		play_all_go = true;
		play_all_go_timer = 0;
	}
	
	
	public String bluetooth_id_String(String bids, int wordCount ){

		String getName = bids;
		
		// "Phone(AB12CD)" with wordCount 4 gives "AB12..". With no "(" the text before ")" is
		// used. With no ")" the whole string is used.
		int si = bids.indexOf("(");
		int ei = bids.indexOf(")");
		
		if( si < ei ){
			getName = bids.substring( si+1, ei );
		}
		
		if( getName.length() > wordCount ){
			getName = getName.substring( 0, wordCount ) + "..";
		}
		
		return getName;
	}
	
}
