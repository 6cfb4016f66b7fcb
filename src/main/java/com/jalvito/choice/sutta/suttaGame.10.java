package com.jalvito.choice.sutta;

import android.content.Context;
import android.graphics.Rect;

public class suttaGame {
	static long user_money;
	int[] user_item = new int[6];
	int indexTouch;
	int popup_idx;
	
	boolean touchScreen_press = false;// 사용자가 일정 위치에 눌렀을때 변하는 변수
	boolean fullmode;
	
	
	int[] user_dealer_list_state = new int[100];
	String[] user_dealer_chargecode = new String[100];
	
	int user_dealer_count;
	int tmp_start_page = 0;
	int tmp_end_page = 0;
	
	int buy_item_id;
	int buy_item_type;
	
	boolean gameshop_release;
	
	int game_mode = 1;
	int[] bluetooth_player_connect_id = null;
	
	boolean game_item_shop;
	int game_item_index;
	boolean game_item_process;
	int game_item_process_frame;
	
	int game_item_use_player;
	int bluetooth_my_index;

	Context mContext;
	
	int main_status;
	int data_downloading;
	
	/**
	 * Handles a touch at (x, y) on the shop, dispatching on main_status (0 buy, 1 dealer list, 2
	 * equipment) and popup_idx. At most one action is taken per touch. A nonzero mode raises every
	 * hit box by 20 pixels.
	 */
	void shop_pointer_press(int x, int y,int mode) {// 상점에서 터치 정보시

		// mode가 0이 아니면 버튼 영역을 20만큼 위로 올린다
		int draw_offset = (mode != 0 ? -(20) : 0);
		
		// While a download is marked running, every touch is dropped, including the tab buttons.
		if (data_downloading == 1) {
			return;
		}
		
		// Tabs respond only when no popup is open, and a tab hit returns so the same touch cannot
		// also press content underneath.
		if (popup_idx == 0)
		{
			Rect rs1 = new Rect(46, 132 + draw_offset, 46+128, 132 + 49 + draw_offset);
			if (rs1.contains(x, y)) {
				main_status = 0;
				return;
			}
			
			Rect rs2 = new Rect(176, 132 + draw_offset, 176+136, 132 + 49 + draw_offset);
			if (rs2.contains(x, y)) {
				main_status = 1;
				// Only an idle flag (0) is moved to 1, so any other value is left unchanged.
				if (data_downloading == 0) {
					data_downloading = 1;
				}
				return;
			}
			
			Rect rs3 = new Rect(314, 132 + draw_offset, 314+128, 132 + 49 + draw_offset);
			if (rs3.contains(x, y)) {
				main_status = 2;
				return;
			}
		}
		
		// A touch that hits nothing leaves indexTouch at 0.
		indexTouch = 0;
		if (main_status == 0) {
			if (popup_idx == 16) {
				Rect rs1 = new Rect(180, 440 + draw_offset, 180+120, 440 + 50 + draw_offset);
				if (rs1.contains(x, y)) {

					playSE(0);
					indexTouch = 0;
					touchScreen_press = true;
					return;
				}
			}
			else if (popup_idx == 0) // 구매화면
			{
				// This is two rows of three cells, each 111x102, raised 15; with mode 0, b1 spans
				// y 214 to 316.
				Rect b1 = new Rect(46, 229 - 15 + draw_offset, 46+111, 229 + 102 - 15 + draw_offset);
				Rect b2 = new Rect(180, 229 - 15 + draw_offset, 180+111, 229 + 102 - 15 + draw_offset);
				Rect b3 = new Rect(314, 229 - 15 + draw_offset, 314+111, 229 + 102 - 15 + draw_offset);
				Rect b4 = new Rect(46, 370 - 15 + draw_offset, 46+111, 370 + 102 - 15 + draw_offset);
				Rect b5 = new Rect(180, 370 - 15 + draw_offset, 180+111, 370 + 102 - 15 + draw_offset);
				Rect b6 = new Rect(314, 370 - 15 + draw_offset, 314+111, 370 + 102 - 15 + draw_offset);
				Rect b7 = new Rect(107, 604 + draw_offset, 373, 604 + 58 + draw_offset);
				Rect b8 = new Rect(58, 519 - 15 - 15 + draw_offset, 58+111, 519 + 102 - 15 - 15 + draw_offset);
				
				// 버튼을 눌렀을때
				if (b1.contains(x, y)) {
					playSE(0);
					buy_item_id = 16;
					indexTouch = 16;
					touchScreen_press = true;
					indexTouch = 1;
				} else if (b2.contains(x, y)) {
					playSE(0);
					buy_item_id = 17;
					indexTouch = 17;
					touchScreen_press = true;
					indexTouch = 2;
				} else if (b3.contains(x, y)) {
					playSE(0);
					buy_item_id = 18;
					indexTouch = 18;
					touchScreen_press = true;
					indexTouch = 3;
				} else if (b4.contains(x, y)) {
					playSE(0);
					buy_item_id = 19;
					indexTouch = 19;
					touchScreen_press = true;
					indexTouch = 4;
				} else if (b5.contains(x, y)) {
					playSE(0);
					buy_item_id = 20;
					indexTouch = 20;
					touchScreen_press = true;
					indexTouch = 5;
				} else if (b6.contains(x, y)) {
					playSE(0);
					buy_item_id = 21;
					indexTouch = 21;
					touchScreen_press = true;
					indexTouch = 6;
				} else if (b7.contains(x, y) && !fullmode) {
					playSE(0);
					buy_item_id = 22;
					indexTouch = 22;
					touchScreen_press = true;
					indexTouch = 7;
				} else if (b8.contains(x, y)) {
					playSE(0);
					buy_item_id = 23;
					indexTouch = 23;
					touchScreen_press = true;
					indexTouch = 8;
				}
			}
			else if (popup_idx == 1) // 결제수단 선택 팝업
			{
				Rect b1 = new Rect(64, 195 + draw_offset, 416, 295 + draw_offset);
				Rect b2 = new Rect(64, 297 + draw_offset, 416, 397 + draw_offset);
				Rect b3 = new Rect(64, 399 + draw_offset, 416, 499 + draw_offset);
				Rect b4 = new Rect(384, 80 + 5 + draw_offset, 384+50, 80 + 5 + 51 + draw_offset);
				
				// Ids 23 and 24 have only two rows here, so b3 is ignored and the method returns
				// early. Picking a row also overwrites buy_item_id to match that row.
				if(buy_item_id == 23 || buy_item_id == 24)
				{
					if (b1.contains(x, y)) {
						playSE(0);
						popup_idx = 11;
						buy_item_id = 23;
					}
					else if (b2.contains(x, y)) {
						playSE(0);
						popup_idx = 12;
						buy_item_id = 24;
					}
					else if (b4.contains(x, y)) {
						playSE(0);
						popup_idx = 0;
					}
					return;
				}
				// For the other items, the three rows lead to popups 4, 5 and 6, and b4 closes
				// back to the grid.
				if (b1.contains(x, y)) {
					playSE(0);
					popup_idx = 4;
				} else if (b2.contains(x, y)) {
					playSE(0);
					popup_idx = 5;
				} else if (b3.contains(x, y)) {
					playSE(0);
					popup_idx = 6;
				} else if (b4.contains(x, y)) {
					playSE(0);
					popup_idx = 0;
				}
			}
			else if (popup_idx == 2)
			{
				Rect rs1 = new Rect(170, 430 + draw_offset, 170+140, 430 + 70 + draw_offset);
				if (rs1.contains(x, y)) {
					playSE(0);
					indexTouch = 0;
					touchScreen_press = true;
					return;
				}
			}
			else if (popup_idx == 3 || popup_idx == 8 || popup_idx == 16)
			{
				Rect rs1 = new Rect(170, 430 + draw_offset, 170+140, 430 + 70 + draw_offset);
				if (rs1.contains(x, y)) {
					playSE(0);
					indexTouch = 0;
					touchScreen_press = true;
					return;
				}
			}
			else if (popup_idx == 13) // 결제 안내창
			{
				// Confirming here starts the purchase and closes the popup without a sound.
				Rect rs1 = new Rect(103, 440 + draw_offset, 103+115, 440 + 51 + draw_offset);
				Rect rs2 = new Rect(263, 440 + draw_offset, 263+115, 440 + 51 + draw_offset);
				if (rs1.contains(x, y)) {
					buy_item_type = 2;
					sutta.startTStore("0900315624");
					popup_idx = 0;
				}
				else if (rs2.contains(x, y)) {
					popup_idx = 0;
					playSE(0);
				}
			}
			else if (popup_idx == 14) // 결제 안내 메세지 처리 팝업
			{
				Rect rs1 = new Rect(170, 430 + draw_offset, 170+140, 430 + 70 + draw_offset);
				if (rs1.contains(x, y)) {
					playSE(0);
					indexTouch = 0;
					touchScreen_press = true;
					return;
				}
			}
			else if (popup_idx == 11) // 결제 안내창 (TSTORE)
			{
				Rect rs1 = new Rect(103, 440 + draw_offset, 103+115, 440 + 51 + draw_offset);
				Rect rs2 = new Rect(263, 440 + draw_offset, 263+115, 440 + 51 + draw_offset);
				if (rs1.contains(x, y)) {
					buy_item_type = 1;
					buy_item_id = 23;
					sutta.startTStore("0900315622");
					// The popup stays at 11 after the purchase call, and indexTouch 99 marks that
					// a purchase was started.
					indexTouch = 99;
					playSE(0);
				} else if (rs2.contains(x, y)) {
					popup_idx = 1;
					playSE(0);
				}
			}
			else if (popup_idx == 12) // 결제 안내창 (TSTORE)
			{
				Rect rs1 = new Rect(103, 440 + draw_offset, 103+115, 440 + 51 + draw_offset);
				Rect rs2 = new Rect(263, 440 + draw_offset, 263+115, 440 + 51 + draw_offset);
				if (rs1.contains(x, y)) {
					buy_item_type = 1;
					buy_item_id = 24;
					sutta.startTStore("0900315623");
					indexTouch = 99;
					playSE(0);
				} else if (rs2.contains(x, y)) {
					popup_idx = 1;
					playSE(0);
				}
			}
			else if (popup_idx == 4) // 결제 안내창
			{
				Rect rs1 = new Rect(103, 440 + draw_offset, 103+115, 440 + 51 + draw_offset);
				Rect rs2 = new Rect(263, 440 + draw_offset, 263+115, 440 + 51 + draw_offset);
				if (rs1.contains(x, y)) {
					// An id outside 16 to 21 leaves item_pid as the empty string, and it is still
					// passed on.
					String item_pid = "";
					buy_item_type = 0;
					if (buy_item_id == 16) {
						item_pid = "0900315610";

					} else if (buy_item_id == 17) {
						item_pid = "0900315612";
					} else if (buy_item_id == 18) {
						item_pid = "0900315614";
					} else if (buy_item_id == 19) {
						item_pid = "0900315616";
					} else if (buy_item_id == 20) {
						item_pid = "0900315618";
					} else if (buy_item_id == 21) {
						item_pid = "0900315620";
					}

					// Unlike popups 11 and 12, this returns to the payment choice popup before the
					// purchase call.
					popup_idx = 1;
					sutta.startTStore(item_pid);
					indexTouch = 99;
					playSE(0);
				} else if (rs2.contains(x, y)) {
					popup_idx = 1;
					playSE(0);
				}
			}
			else if (popup_idx == 5) // 결제 안내창 (TSTORE)
			{
				Rect rs1 = new Rect(103, 440 + draw_offset, 103+115, 440 + 51 + draw_offset);
				Rect rs2 = new Rect(263, 440 + draw_offset, 263+115, 440 + 51 + draw_offset);
				if (rs1.contains(x, y)) {
					String item_pid = "";
					buy_item_type = 1;
					if (buy_item_id == 16) {

						item_pid = "0900315611";
					} else if (buy_item_id == 17) {

						item_pid = "0900315613";
					} else if (buy_item_id == 18) {

						item_pid = "0900315615";
					} else if (buy_item_id == 19) {

						item_pid = "0900315617";
					} else if (buy_item_id == 20) {

						item_pid = "0900315619";
					} else if (buy_item_id == 21) {

						item_pid = "0900315621";
					}

					popup_idx = 1;
					sutta.startTStore(item_pid);
					indexTouch = 99;
					playSE(0);

				} else if (rs2.contains(x, y)) {
					popup_idx = 1;
					playSE(0);
				}
			}
			else if (popup_idx == 6 || popup_idx == 7)
			{
				Rect rs1 = new Rect(103, 440 + draw_offset, 103+115, 440 + 51 + draw_offset);
				Rect rs2 = new Rect(263, 440 + draw_offset, 263+115, 440 + 51 + draw_offset);
				if (rs1.contains(x, y)) {

					// This step only compares user_money against a threshold (99000 for popup 6,
					// 7900 for popup 7); it does not deduct anything. Below the threshold popup 3
					// opens, otherwise popup 20 or 21.
					if (popup_idx == 6) {
						if (user_money < 99000) {
							popup_idx = 3;
						} else {
							popup_idx = 20;
						}

					} else if (popup_idx == 7) {

						if (user_money < 7900) {
							popup_idx = 3;
						} else {
							popup_idx = 21;
						}

					}
					indexTouch = 99;
					playSE(0);
				} else if (rs2.contains(x, y)) {
					popup_idx = 1;
					playSE(0);
				}
			}
		}
		else if (main_status == 1)
		{
			if (popup_idx == 0)
			{
				int n;
				for (int j = 0; j < 3; j++)
				{
					for (n = 0; n < 3; n++)
					{
						// The dealer grid shows 9 cells per page, with index page*9 + column j +
						// row n*3; for example page 1, column 2, row 1 gives 9+2+3 = 14. Cells at
						// or past user_dealer_count are skipped, and only entries whose state is 1
						// open the popup.
						if (tmp_start_page * 9 + j + n * 3 > user_dealer_count
								- 1)
							continue;
						Rect rs1 = new Rect(58+j*134, 236+n*121, 58+j*134+99, 236+n*106+95);
						if (rs1.contains(x, y)) {
							if (user_dealer_list_state[tmp_start_page * 9 + j
									+ n * 3] == 1) {
								buy_item_id = tmp_start_page * 9 + j + n * 3;
								popup_idx = 1;
								playSE(0);
								// This break leaves only the inner row loop, so the remaining
								// columns are still tested.
								break;
							}
						}
					}
				}
				// The page arrows exist only with more than one page and wrap around: next from
				// the last page goes to 0, and previous from 0 goes to tmp_end_page - 1. They
				// ignore draw_offset.
				if (tmp_end_page > 1) {
					Rect rs1 = new Rect(295, 559, 295+35, 559+40);
					if (rs1.contains(x, y)) {
						tmp_start_page++;
						if (tmp_start_page >= tmp_end_page)
							tmp_start_page = 0;
					}
					Rect rs2 = new Rect(155, 559, 155+35, 559+40);
					if (rs2.contains(x, y)) {
						tmp_start_page--;
						if (tmp_start_page < 0)
							tmp_start_page = tmp_end_page - 1;
					}
				}

				Rect b7 = new Rect(107, 604 + draw_offset, 373, 604 + 58 + draw_offset);
				if (b7.contains(x, y) && !fullmode) {
					playSE(0);
					buy_item_id = 22;
					indexTouch = 22;
					touchScreen_press = true;
					indexTouch = 7;
				}
			}
			
			else if (popup_idx == 1)
			{
				Rect rs1 = new Rect(103, 440 + draw_offset, 103+115, 440 + 51 + draw_offset);
				Rect rs2 = new Rect(263, 440 + draw_offset, 263+115, 440 + 51 + draw_offset);
				if (rs1.contains(x, y)) {
					buy_item_type = 3;
					
					// Here buy_item_id holds a dealer index (0 to 99), not an item id. A charge
					// code of "0" falls back to a fixed product code, and the entry must be
					// non-null or equals throws.
					if(user_dealer_chargecode[buy_item_id].equals("0"))
					{
						sutta.startTStore("0900315610");
					}
					else
					{
						sutta.startTStore(user_dealer_chargecode[buy_item_id]);
					}
					
					popup_idx = 0;
					playSE(0);
				}
				else if (rs2.contains(x, y)) {
					popup_idx = 0;
					playSE(0);
				}
			}
			else if (popup_idx == 4) {

				Rect rs1 = new Rect(180, 440 + draw_offset, 180+120, 440 + 50 + draw_offset);
				if (rs1.contains(x, y)) {

					playSE(0);
					indexTouch = 1;
					touchScreen_press = true;
					return;
				}
			}
			else if (popup_idx == 7) {

				Rect rs1 = new Rect(180, 440 + draw_offset, 180+120, 440 + 50 + draw_offset);
				if (rs1.contains(x, y)) {

					playSE(0);
					indexTouch = 1;
					touchScreen_press = true;
					return;
				}
			}
			else if (popup_idx == 13) // 결제 안내창
			{
				Rect rs1 = new Rect(103, 440 + draw_offset, 103+115, 440 + 51 + draw_offset);
				Rect rs2 = new Rect(263, 440 + draw_offset, 263+115, 440 + 51 + draw_offset);
				if (rs1.contains(x, y)) {
					buy_item_type = 2;
					sutta.startTStore("0900315624");
					popup_idx = 0;
				}
				else if (rs2.contains(x, y)) {
					popup_idx = 0;
					playSE(0);
				}
			}
			else if (popup_idx == 14) // 결제 안내 메세지 처리 팝업
			{
				Rect rs1 = new Rect(170, 430 + draw_offset, 170+140, 430 + 70 + draw_offset);
				if (rs1.contains(x, y)) {
					playSE(0);
					indexTouch = 0;
					touchScreen_press = true;
					return;
				}
			}
			else if (popup_idx == 16)
			{
				Rect rs1 = new Rect(170, 430 + draw_offset, 170+140, 430 + 70 + draw_offset);
				if (rs1.contains(x, y)) {
					playSE(0);
					indexTouch = 0;
					touchScreen_press = true;
					return;
				}
			}
		}
		else if (main_status == 2) // 장비 화면
		{
			// In mode 0 the equipment screen only offers b7 and the notice popups; items are used
			// only in mode 1.
			if(mode==0)
			{
				if (popup_idx == 0)
				{
					Rect b7 = new Rect(107, 604 + draw_offset, 373, 604 + 58 + draw_offset);
					if (b7.contains(x, y) && !fullmode) {
						playSE(0);
						buy_item_id = 22;
						indexTouch = 22;
						touchScreen_press = true;
						indexTouch = 7;
					}
				}
			
				else if (popup_idx == 16)
				{
					Rect rs1 = new Rect(170, 430 + draw_offset, 170+140, 430 + 70 + draw_offset);
					if (rs1.contains(x, y)) {
						playSE(0);
						indexTouch = 0;
						touchScreen_press = true;
						return;
					}
				}
				else if (popup_idx == 13) // 결제 안내창
				{
					Rect rs1 = new Rect(103, 440 + draw_offset, 103+115, 440 + 51 + draw_offset);
					Rect rs2 = new Rect(263, 440 + draw_offset, 263+115, 440 + 51 + draw_offset);
					if (rs1.contains(x, y)) {
						buy_item_type = 2;
						sutta.startTStore("0900315624");
						popup_idx = 0;
					}
					else if (rs2.contains(x, y)) {
						popup_idx = 0;
						playSE(0);
					}
				}
				else if (popup_idx == 14) // 결제 안내 메세지 처리 팝업
				{
					Rect rs1 = new Rect(170, 430 + draw_offset, 170+140, 430 + 70 + draw_offset);
					if (rs1.contains(x, y)) {
						playSE(0);
						indexTouch = 0;
						touchScreen_press = true;
						return;
					}
				}
			}else if(mode ==1)
			{
				if (popup_idx == 0)
				{
					Rect b1 = new Rect(46, 229 + draw_offset, 46+111, 229 + 102 + draw_offset);
					Rect b2 = new Rect(180, 229 + draw_offset, 180+111, 229 + 102 + draw_offset);
					Rect b3 = new Rect(314, 229 + draw_offset, 314+111, 229 + 102 + draw_offset);
					Rect b4 = new Rect(46, 370 + draw_offset, 46+111, 370 + 102 + draw_offset);
					Rect b5 = new Rect(180, 370 + draw_offset, 180+111, 370 + 102 + draw_offset);
					Rect b7 = new Rect(107, 604 + draw_offset, 373, 604 + 58 + draw_offset);
					
					// 버튼을 눌렀을때 (보유한 아이템만 선택)
					if (b1.contains(x, y)) {
						// With none of this item held, the touch returns silently and leaves
						// indexTouch at 0. Mode 1 has no b6, so only slots 0 to 4 can be used.
						if(user_item[0]<= 0) return;
						playSE(0);
						buy_item_id = 16;
						touchScreen_press = true;
						indexTouch = 1;
					} 
					else if (b2.contains(x, y)) {
						if(user_item[1]<= 0) return;
						playSE(0);
						buy_item_id = 17;
						touchScreen_press = true;
						indexTouch = 2;
						
					} 
					else if (b3.contains(x, y)) {
						if(user_item[2]<= 0) return;
						playSE(0);
						buy_item_id = 18;
						touchScreen_press = true;
						indexTouch = 3;
					} 
					else if (b4.contains(x, y)) {
						if(user_item[3]<= 0) return;
						playSE(0);
						buy_item_id = 19;
						touchScreen_press = true;
						indexTouch = 4;
					} 
					else if (b5.contains(x, y)) {
						if(user_item[4]<= 0) return;
						playSE(0);
						buy_item_id = 20;
						touchScreen_press = true;
						indexTouch = 5;
					} 
					else if (b7.contains(x, y) && !fullmode) {
						playSE(0);
						buy_item_id = 22;
						indexTouch = 22;
						touchScreen_press = true;
						indexTouch = 7;
					}
				}
				else if (popup_idx == 16)
				{
					Rect rs1 = new Rect(170, 430 + draw_offset, 170+140, 430 + 70 + draw_offset);
					if (rs1.contains(x, y)) {
						playSE(0);
						indexTouch = 0;
						touchScreen_press = true;
						return;
					}
				}
				else if (popup_idx == 18)
				{
					Rect rs1 = new Rect(170, 430 + draw_offset, 170+140, 430 + 70 + draw_offset);
					if (rs1.contains(x, y)) {
						playSE(0);
						indexTouch = 0;
						touchScreen_press = true;
						return;
					}
				}
				else if (popup_idx == 13) // 결제 안내창
				{
					Rect rs1 = new Rect(103, 440 + draw_offset, 103+115, 440 + 51 + draw_offset);
					Rect rs2 = new Rect(263, 440 + draw_offset, 263+115, 440 + 51 + draw_offset);
					if (rs1.contains(x, y)) {
						buy_item_type = 2;
						sutta.startTStore("0900315624");
						popup_idx = 0;
					}
					else if (rs2.contains(x, y)) {
						popup_idx = 0;
						playSE(0);
					}
				}
				else if (popup_idx == 14) // 결제 안내 메세지 처리 팝업
				{
					Rect rs1 = new Rect(170, 430 + draw_offset, 170+140, 430 + 70 + draw_offset);
					if (rs1.contains(x, y)) {
						playSE(0);
						indexTouch = 0;
						touchScreen_press = true;
						return;
					}
				}
				else if (popup_idx == 1) {// 팝업
					Rect rs1 = new Rect(103, 440 + draw_offset, 103+115, 440 + 51 + draw_offset);
					Rect rs2 = new Rect(263, 440 + draw_offset, 263+115, 440 + 51 + draw_offset);
					if (rs1.contains(x, y)) {
						// 아이템 사용
						game_item_index = buy_item_id - 16;
						if(game_item_index == 0)
						{
							user_item[game_item_index]--;
							popup_idx = 0;
							game_item_shop = false;
							gameshop_release = true;
							game_item_process = true;
							game_item_process_frame = 0;
							
							// In game_mode 0, player index 0 reports directly, and any other
							// player sends message 18 as "index,item" to
							// bluetooth_player_connect_id[0], which must be set by then; player 2
							// using item 1 sends "2,1".
							if(game_mode == 0)
							{
								if(bluetooth_my_index == 0)
								{
									Send_itemUse_Info(0, 0);
									game_item_use_player = 0;
								}
								else
								{
									send(bluetooth_player_connect_id[0], 18, (bluetooth_my_index) + ",0");
								}
							}
							
							savedata(mContext);
							
						}else if(game_item_index == 1)
						{
							user_item[game_item_index]--;
							popup_idx = 0;
							game_item_shop = false;
							game_item_process = true;
							game_item_process_frame = 0;
							gameshop_release = true;
							
							if(game_mode == 0)
							{
								if(bluetooth_my_index == 0)
								{
									Send_itemUse_Info(0, 1);
									game_item_use_player = 0;
								}
								else
								{
									send(bluetooth_player_connect_id[0], 18, (bluetooth_my_index) + ",1");
								}
							}
							else
							{
								game_item_use_player = 0;
							}

							savedata(mContext);
						}else if(game_item_index == 2)
						{
							user_item[game_item_index]--;
							popup_idx = 0;
							game_item_shop = false;
							game_item_process = true;
							game_item_process_frame = 0;
							gameshop_release = true;
							
							savedata(mContext);
							
						}else if(game_item_index == 3)
						{
							user_item[game_item_index]--;
							popup_idx = 0;
							game_item_shop = false;
							game_item_process = true;
							game_item_process_frame = 0;
							gameshop_release = true;

							if(game_mode == 0)
							{
								if(bluetooth_my_index == 0)
								{
									Send_itemUse_Info(0, 3);
								}
								else
								{
									send(bluetooth_player_connect_id[0], 18, (bluetooth_my_index) + ",3");
								}
							}
							
							savedata(mContext);
							
						}else if(game_item_index == 4)
						{
							user_item[game_item_index]--;
							popup_idx = 0;
							game_item_shop = false;
							game_item_process = true;
							game_item_process_frame = 0;
							gameshop_release = true;
							
							savedata(mContext);
						}
						
						// This sound plays for every confirm press, even when game_item_index is
						// outside 0 to 4 and nothing was spent.
						playSE(23);

					}
					else if (rs2.contains(x, y)) {
						popup_idx = 0;
						playSE(0);
					}
				}
			}
		}

		return;
	}
}
