package com.jalvito.choice.sutta;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

public class suttaGame {
	/**
	 * Fixed capacity of 100 entries, so tmp_count must not exceed it.
	 */
	int[] tmp_id = new int[100];
	int[] tmp_state = new int[100];
	int[] tmp_index = new int[100];
	int tmp_count = 0;
	int tmp_start_page = 0;
	int tmp_end_page = 0;
	
	Context mContext;
	
	
	int main_status;
	Bitmap main_back;
	Bitmap[] arrow = null;
	
	Bitmap[] popup_img = null;
	Bitmap[] dealicon_img = null;
	
	// 2. network_status
	Bitmap[] notice_img = null;
	int netWorkState;
	String noticeTitle;
	String noticeText;
	int nwScreen;
	
	// 3. setting option
	Bitmap[] setting_ui = null;
	boolean option_se;
	boolean option_bgm;
	boolean option_vib;
	boolean option_mission;
	
	// 4. common index
	int indexTouch;
	
	// 5. shop
	Bitmap[] shop_ui = null;
	Bitmap[] itemicon_ui = null;
	int data_downloading;
	int buy_item_id;
	int deal_idx;
	
	int popup_idx;
	
	
	void setting_draw(int type) {
		// Only type 0 paints the background. Other types draw over whatever is already on screen.
		if(type == 0) {
			gameGraphics.drawImage(main_back, 0, 0);				
		}
		
		gameGraphics.drawImage(setting_ui[1], 23, 39);
		gameGraphics.drawImage(setting_ui[0], 162, 24);
		gameGraphics.drawImage(setting_ui[2], 38, 65);
		
		if(indexTouch == 1) {
			gameGraphics.drawImage(setting_ui[8], 107, 90);	
		} else {
			gameGraphics.drawImage(setting_ui[10], 107, 90);
		}
		
		if(indexTouch == 2) {
			gameGraphics.drawImage(setting_ui[9], 107, 160);	
		} else {
			gameGraphics.drawImage(setting_ui[11], 107, 160);
		}
		
		gameGraphics.drawImage(setting_ui[7], 38, 263);
		gameGraphics.drawImage(setting_ui[14], 68, 246);
		
		if(option_mission) {
			gameGraphics.drawImage(setting_ui[4], 98, 278);
			gameGraphics.drawImage(setting_ui[5], 261, 278);
		} else {
			gameGraphics.drawImage(setting_ui[3], 98, 278);
			gameGraphics.drawImage(setting_ui[6], 261, 278);
		}
		
		gameGraphics.drawImage(setting_ui[7], 38, 361);
		gameGraphics.drawImage(setting_ui[12], 68, 344);
		
		if(option_se) {
			gameGraphics.drawImage(setting_ui[4], 98, 376);
			gameGraphics.drawImage(setting_ui[5], 261, 376);
		} else {
			gameGraphics.drawImage(setting_ui[3], 98, 376);
			gameGraphics.drawImage(setting_ui[6], 261, 376);
		}		
		
		gameGraphics.drawImage(setting_ui[7], 38, 459);
		gameGraphics.drawImage(setting_ui[13], 68, 442);
		
		if(option_bgm) {
			gameGraphics.drawImage(setting_ui[4], 98, 474);
			gameGraphics.drawImage(setting_ui[5], 261, 474);
		} else {
			gameGraphics.drawImage(setting_ui[3], 98, 474);
			gameGraphics.drawImage(setting_ui[6], 261, 474);
		}	
		
		gameGraphics.drawImage(setting_ui[7], 38, 557);
		gameGraphics.drawImage(setting_ui[15], 68, 540);
		
		if(option_vib) {
			gameGraphics.drawImage(setting_ui[4], 98, 572);
			gameGraphics.drawImage(setting_ui[5], 261, 572);
		} else {
			gameGraphics.drawImage(setting_ui[3], 98, 572);
			gameGraphics.drawImage(setting_ui[6], 261, 572);
		}	
		
		
		if(main_status == 1 ||  main_status == 3) {
			gameGraphics.drawImage(popup_img[7], 23, 100);	
			gameGraphics.drawImage(popup_img[3], 38, 117);	
			gameGraphics.drawImage(popup_img[8], 38, 205);	
			gameGraphics.drawImage(popup_img[6], 384, 132);	
			
			gameGraphics.setColor(255, 255, 0);
			gameGraphics.drawText(30, "딜러 변경 하기", 240, 132, 1);
			
			for(int i = 0; i < 3; i++) {
				for(int j = 0; j < 3; j++) {
					// Slot index across pages is page * 9 + column + row * 3, so page 1, column 2,
					// row 1 gives 9 + 2 + 3 = 14. Slots at or past tmp_count draw as empty frames.
					if(tmp_start_page * 9 + i + j * 3 < tmp_count) {
						// Highlighted when indexTouch is this slot's position on the page plus
						// one.
						if(indexTouch - 1 == j * 3 + i) {
							gameGraphics.drawImage(popup_img[4], i * 134 + 58, j * 106 + 236);
						} else {
							gameGraphics.drawImage(popup_img[9], i * 134 + 58, j * 106 + 236);
						}
						
						// Entries with id 999 use a fixed icon. Other entries load a per-id image
						// only in state 2.
						if(tmp_id[tmp_start_page * 9 + i + j * 3] == 999) {
							gameGraphics.drawImage(dealicon_img[0], i * 134 + 58, j * 106 + 236);
						} else {
							
							if(tmp_state[tmp_start_page * 9 + i + j * 3] == 2) {
								Bitmap tmps_img = gameRes.loadImage("deal_sum_on.jpg", tmp_id[tmp_start_page * 9 + i + j * 3]);
								gameGraphics.drawImage(tmps_img, i * 134 + 58, j * 106 + 236);
							} else {
								gameGraphics.drawImage(dealicon_img[1], i * 134 + 58, j * 106 + 236);
							}
						}
						
						// Marks the entry whose tmp_index matches the saved deal_idx.
						if(deal_idx == tmp_index[tmp_start_page * 9 + i + j * 3]) {
							gameGraphics.drawImage(popup_img[13], i * 134 + 58 + 5, j * 106 + 236 + 5);
						}
					} else {
						gameGraphics.drawImage(popup_img[4], i * 134 + 58, j * 106 + 236);
					}
				}
			}	
			
			// The page counter and arrows appear only when there is more than one page.
			if(tmp_end_page > 1) {
				gameGraphics.setColor(255, 255, 0);
				gameGraphics.drawText(20, (tmp_start_page + 1) + "/" + tmp_end_page, 240, 559, 1);	
				
				gameGraphics.drawImage(arrow[0], 160, 559);	
				gameGraphics.drawImage(arrow[1], 300, 559);	
			}
			
			// Status 3 draws the confirm box over the grid, which stays visible underneath.
			if(main_status == 3) {
				gameGraphics.drawImage(popup_img[10], 64, 200);	
				
				gameGraphics.setColor(255, 255, 0);
				gameGraphics.drawText(30, "딜러 교체", 240, 230, 1);	
				
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText(26, "선택된 딜러로", 240, 320, 1);
				gameGraphics.drawText(26, "교체하시겠습니까?", 240, 350, 1);
				
				gameGraphics.drawImage(popup_img[11], 103, 440);	
				gameGraphics.drawImage(popup_img[12], 263, 440);	
			}
		} else if(main_status == 2) {
			gameGraphics.drawImage(notice_img[0], 11, 60);	
			
			if(netWorkState == 0) {
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText(26, "공지사항이 없습니다.", nwScreen / 2, 255, 1);
			} else {
				gameGraphics.setColor(255, 255, 0);
				gameGraphics.drawText_break(26, noticeTitle, nwScreen / 2, 194, 400, 1);

				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText_break(20, noticeText, nwScreen / 2, 244, 400, 1);		
			}
			
			if(indexTouch == 1) {
				gameGraphics.drawImage(notice_img[2], 168, 555);	
			} else {
				gameGraphics.drawImage(notice_img[1], 168, 555);	
			}
		}
	}
	
	void setting_pointer_press(int x, int y, int type) {
		// Every press clears the touch state first. Buttons set it again only when hit.
		indexTouch = 0;
		
		if(main_status == 0) {
			// Each option has an "on" button at x 98 and an "off" button at x 261. The value is
			// changed and saved only when it actually flips.
			if(new Rect(98, 278, 98 + setting_ui[3].getWidth(), 278 + setting_ui[3].getHeight()).contains(x, y)) {
				if(option_mission == false) {
					playSE(0);
					option_mission = true;
					
					savedata(mContext);
				}	
			} else if(new Rect(261, 278, 261 + setting_ui[5].getWidth(), 278 + setting_ui[5].getHeight()).contains(x, y)) {
				if(option_mission == true) {
					playSE(0);
					option_mission = false;
					
					savedata(mContext);
				}
			} else if(new Rect(98, 376, 98 + setting_ui[3].getWidth(), 376 + setting_ui[3].getHeight()).contains(x, y)) {
				if(option_se == false) {
					// Unlike the other toggles, the flag is raised before the click sound is
					// played.
					option_se = true;
					playSE(0);
					
					savedata(mContext);
				}	
			} else if(new Rect(261, 376, 261 + setting_ui[5].getWidth(), 376 + setting_ui[5].getHeight()).contains(x, y)) {
				// This branch has no state guard and plays no sound, so every tap saves again.
				option_se = false;
				
				savedata(mContext);
			} else if(new Rect(98, 474, 98 + setting_ui[3].getWidth(), 474 + setting_ui[3].getHeight()).contains(x, y)) {
				if(option_bgm == false) {
					option_bgm = true;
					// Title music starts only when type is 0. Otherwise just the flag changes.
					if(type == 0) {
						playBGM(R.raw.title, true);	
					}					
					
					savedata(mContext);
				}	
			} else if(new Rect(261, 474, 261 + setting_ui[5].getWidth(), 474 + setting_ui[5].getHeight()).contains(x, y)) {
				if(option_bgm == true) {
					option_bgm = false;
					Sound.stopBGM();		
					
					savedata(mContext);
				}	
			} else if(new Rect(98, 572, 98 + setting_ui[3].getWidth(), 572 + setting_ui[3].getHeight()).contains(x, y)) {
				if(option_vib == false) {
					playSE(0);
					option_vib = true;
					
					savedata(mContext);
				}
			} else if(new Rect(261, 572, 261 + setting_ui[5].getWidth(), 572 + setting_ui[5].getHeight()).contains(x, y)) {
				if(option_vib == true) {
					playSE(0);
					option_vib = false;	
					
					savedata(mContext);
				}	
			} else if(new Rect(107, 90, 373, 148).contains(x, y)) {
				indexTouch = 1;
				playSE(0);
			} else if(new Rect(107, 160, 373, 218).contains(x, y)) {
				indexTouch = 2;
				playSE(0);
			}
		} else {
			if(main_status == 1) {
				for(int i = 0; i < 3; i++) {
					for(int j = 0; j < 3; j++) {
						if(tmp_start_page * 9 + i + j * 3 < tmp_count) {
							if(new Rect(58 + i * 134, 236 + j * 106, 58 + i * 134 + 99, 236 + j * 106 + 95).contains(x, y)) {
								// buy_item_id holds the absolute index into the tmp arrays, not
								// the slot's position on the page.
								buy_item_id = tmp_start_page * 9 + i + j * 3;
		
								main_status = 3;
								
								playSE(0);
								break;
							}
						}
					}
				}
				
				if(new Rect(384, 132, 434, 183).contains(x, y)) {
					main_status = 0;
					
					playSE(0);
				}
				
				if(tmp_end_page > 1) {
					if(new Rect(295, 559, 330, 599).contains(x, y)) {
						// Paging wraps around in both directions, so the last page follows the
						// first.
						tmp_start_page++;
						
						if(tmp_start_page >= tmp_end_page) {
							tmp_start_page = 0;
						}
					} else if(new Rect(155, 559, 190, 599).contains(x, y)) {
						tmp_start_page--;
						
						if(tmp_start_page < 0) {
							tmp_start_page = tmp_end_page - 1;
						}
					}
				}
			} else if(main_status == 2) {
				if(new Rect(168, 555, 311, 621).contains(x, y)) {
					indexTouch = 1;
					
					playSE(0);
				}
			} else if(main_status == 3) {
				if(new Rect(103, 440, 218, 491).contains(x, y)) {
					// Confirm copies the chosen entry's tmp_index into deal_idx and saves. Cancel
					// returns to the grid unchanged.
					deal_idx = tmp_index[buy_item_id];
					
					savedata(mContext);
					
					playSE(0);
					
					main_status = 1;
				} else if(new Rect(263, 440, 378, 491).contains(x, y)) {
					main_status = 1;
					playSE(0);
				}
			}
		}
	}

	/**
	 * An action fires only if the press that set indexTouch was on the same button. Releasing
	 * elsewhere cancels it.
	 */
	void setting_pointer_release(int x, int y) {
		if(main_status == 0) {
			if(new Rect(107, 90, 373, 148).contains(x, y)) {
				if(indexTouch == 1) {
					main_status = 1;
					
					get_gallery_info(0);
				}
			} else if(new Rect(107, 160, 373, 218).contains(x, y)) {
				if(indexTouch == 2) {
					sutta.startNotice();
				}
			}
		} else if(main_status == 2) {
			if(new Rect(168, 555, 311, 621).contains(x, y)) {
				if(indexTouch == 1) {
					main_status = 0;		
				}
			}
		}

		// Always cleared, so a press is consumed by one release.
		indexTouch = 0;
	}
	
	/**
	 * Each call reloads every array from scratch. main_back is loaded once and kept.
	 */
	void shop_init() {
		int i;
		if(main_back == null) {
			main_back = gameRes.loadImage(R.drawable.main_back);	
		}
		
		shop_ui = null;
		if(shop_ui == null) {
			shop_ui = new Bitmap[32];
			for(i = 0; i < shop_ui.length; i++) {
				// Loads 32 consecutive resource ids from this base. Slots 27 to 31 are then
				// replaced.
				shop_ui[i] = gameRes.loadImage(2130837950 + i);	
			}
			
			shop_ui[27] = gameRes.loadImage(R.drawable.menu_rank_17);
			shop_ui[28] = gameRes.loadImage(R.drawable.menu_rank_18);
			shop_ui[29] = gameRes.loadImage(R.drawable.menu_rank_05);
			shop_ui[30] = gameRes.loadImage(R.drawable.shop_27);
			shop_ui[31] = gameRes.loadImage(R.drawable.shop_28);
		}
		
		itemicon_ui = null;
		if(itemicon_ui == null) {
			itemicon_ui = new Bitmap[16];
			for(i = 0; i < itemicon_ui.length; i++) {
				itemicon_ui[i] = gameRes.loadImage(2130837979 + i);	
			}
		}
		
		popup_img = null;
		if(popup_img == null) {
			popup_img = new Bitmap[25];
			// Only slots 0-2, 11-16 and 23-24 are filled here.
			for(i = 0; i < 3; i++) {
				popup_img[i] = gameRes.loadImage(2130837902 + i);
			}
			
			popup_img[11] = gameRes.loadImage(R.drawable.shop11);
			popup_img[12] = gameRes.loadImage(R.drawable.shop12);
			popup_img[13] = gameRes.loadImage(R.drawable.shop13);
			popup_img[14] = gameRes.loadImage(R.drawable.shop14);
			popup_img[15] = gameRes.loadImage(R.drawable.shop15);
			popup_img[16] = gameRes.loadImage(R.drawable.shop16);
			
			popup_img[23] = gameRes.loadImage(R.drawable.shop23);
			popup_img[24] = gameRes.loadImage(R.drawable.shop24);
		}
		
		arrow = null;
		if(arrow == null) {
			arrow = new Bitmap[2];
			
			arrow[0] = gameRes.loadImage(R.drawable.arrow_left);
			arrow[1] = gameRes.loadImage(R.drawable.arrow_right);
		}
		
		dealicon_img = null;
		if(dealicon_img == null) {
			dealicon_img = new Bitmap[2];
			for(i = 0; i < dealicon_img.length; i++) {
				dealicon_img[i] = gameRes.loadImage(2130837560 + i);	
			}	
		}
		
		// Resets the shop state to the options screen (status 0).
		data_downloading = 0;
		popup_idx = 0;
		buy_item_id = 0;
		main_status = 0;
	}
	
	/**
	 * Drops the bitmap references. shop_init must run again before anything is drawn. main_back is
	 * kept.
	 */
	void shop_exit() {
		shop_ui = null;
		popup_img = null;
		itemicon_ui = null;
		dealicon_img = null;
		arrow = null;
	}
}
