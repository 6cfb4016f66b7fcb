package com.jalvito.choice.sutta;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

public class suttaGame {
	int netWorkState;
	String updateText;
	String updtaeURL;

	void net_draw() {

		// Clear background.
		gameGraphics.setColor(255, 255, 255);
		// The background is cleared again right after this; the first clear is not needed for the
		// result.
		gameGraphics.fillRect(0, 0, nwScreen, nhScreen);

		// logo.
		gameGraphics.setColor(255, 255, 255);
		gameGraphics.fillRect(0, 0, nwScreen, nhScreen);

		// Timeline, one step per call: logo_img[4] fades in over frames 0-19, holds, and fades out
		// over 60-79. logo_img[5] then fades in over 80-99, holds, and fades out over 160-179.
		// Alpha is multiplied before dividing so integer math keeps steps: frame 10 gives
		// 255*10/20 = 127.
		if (logo_frame<20) {
			// Needs the 7-entry logo_img that main_init builds. The 2-entry array from logo_init
			// has no index 4 or 5.
			gameGraphics.drawImageAlpha(logo_img[4], (nwScreen-logo_img[4].getWidth())/2, (nhScreen-logo_img[4].getHeight())/2, 255*logo_frame/20);
		}

		else if (logo_frame<60) {
			gameGraphics.drawImage(logo_img[4], (nwScreen-logo_img[4].getWidth())/2, (nhScreen-logo_img[4].getHeight())/2);
		}

		else if (logo_frame<80) {
			gameGraphics.drawImageAlpha(logo_img[4], (nwScreen-logo_img[4].getWidth())/2, (nhScreen-logo_img[4].getHeight())/2, 255-255*(logo_frame-60)/20);
		}

		else if (logo_frame<100) {
			gameGraphics.drawImageAlpha(logo_img[5], (nwScreen-logo_img[5].getWidth())/2, (nhScreen-logo_img[5].getHeight())/2, 255*(logo_frame-80)/20);
		}
		else if (logo_frame<160) {
			gameGraphics.drawImage(logo_img[5],  (nwScreen-logo_img[5].getWidth())/2, (nhScreen-logo_img[5].getHeight())/2);
		}

		else if (logo_frame<180) {
			gameGraphics.drawImageAlpha(logo_img[5], (nwScreen-logo_img[5].getWidth())/2, (nhScreen-logo_img[5].getHeight())/2, 255-255*(logo_frame-160)/20);
		}

		// Status text and dialogs appear only once the first logo is fully visible.
		if (logo_frame>50) {
			gameGraphics.setColor(180, 180, 180);
			if (netWorkState <= 0) 		gameGraphics.drawText(16, "버전 체크중..", nwScreen/2, 685, 1);
			else if (netWorkState == 3 || netWorkState == 4 || netWorkState == 5)	gameGraphics.drawText(16, "유저 체크중..", nwScreen/2, 685, 1);

			// -1 waits on the information step. It moves to 0 only when suttaGame.information is
			// set, and calls startInformation on every frame until then.
			if (netWorkState == -1) {
				if (suttaGame.information) {
					netWorkState = 0;
				}
				else {
					sutta.startInformation();
				}
			}
			else if (netWorkState == 0) 	netWork_Process(4, 0);	// check version
			else if (netWorkState == 1) {	// latest version exists
				gameGraphics.drawImage(logo_img[0], 64, 200);
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText_break(22 ,updateText ,240, 260, 300, 1);
				gameGraphics.setColor(255, 255, 0);
				gameGraphics.drawText(26, "업데이트를 하시겠습니까?" ,240, 410, 1);
				gameGraphics.drawImage(logo_img[1], 103, 450);		// yes
				gameGraphics.drawImage(logo_img[2], 263, 450);		// no
			}
			else if (netWorkState == 2) {	// update required
				gameGraphics.drawImage(logo_img[0], 64, 200);
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText_break(22 ,updateText ,240, 230, 300, 1);
				gameGraphics.setColor(255, 0, 0);
				gameGraphics.drawText(22 ,"업데이트를 하지않을 경우에" ,240, 330, 1);
				gameGraphics.drawText(22 ,"게임을 이용할 수 없습니다." ,240, 360, 1);
				gameGraphics.setColor(255, 255, 0);
				gameGraphics.drawText(26, "업데이트를 하시겠습니까?" ,240, 410, 1);
				gameGraphics.drawImage(logo_img[1], 103, 450);		// yes
				gameGraphics.drawImage(logo_img[2], 263, 450);		// no
			}
			else if (netWorkState == 3) 	netWork_Process(1, 0);
			else if (netWorkState == 4) {
				// Any result other than 0 or 1 leaves the state at 4, so this is polled each
				// frame.
				if (sutta.nameCreateResult == 0)	netWorkState = 99;
				else if (sutta.nameCreateResult == 1) {
					savedata(mContext);
					netWorkState = 5;
				}
			}
			else if (netWorkState == 5) 	netWork_Process(7, 0);
			else if (netWorkState == 6) 	netWork_Process(8, 0);
			else if (netWorkState == 99) {	// network error
				gameGraphics.drawImage(logo_img[0], 64, 200);
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText(26, "네트워크 상태가 원활", 240, 260, 1);
				gameGraphics.drawText(26 ,"하지않습니다. 잠시" ,240, 300, 1);
				gameGraphics.drawText(26 ,"후 다시 시도해 주시길" ,240, 340, 1);
				gameGraphics.drawText(26 ,"바랍니다." ,240, 380, 1);
				gameGraphics.drawImage(logo_img[3], 181, 450);		// exit
			}
		}

		// The logo phase ends only when the network work reaches state 7 and the second logo has
		// finished fading out.
		if (logo_frame>=180 && netWorkState == 7) {
			change_phase(6);
			sutta.showAd();
		}
		else if (netWorkState != 7 && logo_frame>60) {
			// hold the first logo until the network check is done
			logo_frame = 58;
		}
		logo_frame++;
	}

	void net_pointer_press(int ex, int ey) {
		if (netWorkState == 1) {	// latest version exists
			// Rect.contains excludes the right and bottom edges. These boxes line up with the
			// yes/no images drawn at 103,450 and 263,450.
			if (new Rect(103, 450, 218, 501).contains(ex, ey)) {
				System.out.println("URL = " + updtaeURL);
				sutta.startUpdate(updtaeURL);
			}
			else if (new Rect(263, 450, 378, 501).contains(ex, ey))		netWorkState = 3;
		}
		else if (netWorkState == 2) {	// update required
			if (new Rect(103, 450, 218, 501).contains(ex, ey)) {
				System.out.println("URL = " + updtaeURL);
				sutta.startUpdate(updtaeURL);
			}
			else if (new Rect(263, 450, 378, 501).contains(ex, ey))		sutta.exitApp();
		}
		else if (netWorkState == 99) {
			if (new Rect(181, 450, 299, 503).contains(ex, ey))		sutta.gExitApp();
		}
	}

	Bitmap[] logo_img = null;
	int logo_frame;

	void logo_init() {
		if (logo_img == null) {
			logo_img = new Bitmap[2];
			logo_img[0] = gameRes.loadImage(R.drawable.pazez);
			logo_img[1] = gameRes.loadImage(R.drawable.melrivio);
		}

		logo_frame = 0;
	}

	void logo_exit() {
		logo_img = null;
	}

	void logo_draw() {
		// Clear background.
		gameGraphics.setColor(255, 255, 255);
		gameGraphics.fillRect(0, 0, nwScreen, nhScreen);

		// Logo timeline: image 0 fades in over 0-19, holds, and fades out over 80-99. Image 1
		// fades in over 100-119, holds, and fades out over 180-199. Phase 16 starts at frame 200.
		if (logo_frame<20) {
			gameGraphics.drawImageAlpha(logo_img[0], (nwScreen-logo_img[0].getWidth())/2, (nhScreen-logo_img[0].getHeight())/2, 255*logo_frame/20);
		}

		else if (logo_frame<80) {
			gameGraphics.drawImage(logo_img[0], (nwScreen-logo_img[0].getWidth())/2, (nhScreen-logo_img[0].getHeight())/2);
		}

		else if (logo_frame<100) {
			gameGraphics.drawImageAlpha(logo_img[0], (nwScreen-logo_img[0].getWidth())/2, (nhScreen-logo_img[0].getHeight())/2, 255-255*(logo_frame-80)/20);
		}

		else if (logo_frame<120) {
			gameGraphics.drawImageAlpha(logo_img[1], (nwScreen-logo_img[1].getWidth())/2, (nhScreen-logo_img[1].getHeight())/2, 255*(logo_frame-100)/20);
		}
		else if (logo_frame<180) {
			gameGraphics.drawImage(logo_img[1],  (nwScreen-logo_img[1].getWidth())/2, (nhScreen-logo_img[1].getHeight())/2);
		}

		else if (logo_frame<200) {
			gameGraphics.drawImageAlpha(logo_img[1], (nwScreen-logo_img[1].getWidth())/2, (nhScreen-logo_img[1].getHeight())/2, 255-255*(logo_frame-180)/20);
		}

		if (logo_frame >= 200) {
			change_phase(16);
		}

		logo_frame++;
	}

	/*	logo end		*/

	/*	intro start	*/

	int title_frame;

	Bitmap main_back, title_img[] = null;

	void title_init() {
		if (title_img == null) {
			title_img = new Bitmap[2];

			for (int i=0; i<title_img.length; i++) {
				// Expects title_1's resource ID to follow title_0's directly.
				title_img[i] = gameRes.loadImage(R.drawable.title_0 + i);
			}
		}

		if (main_back == null)
			main_back = gameRes.loadImage(R.drawable.main_back);

		title_frame = 0;
	}

	void title_exit() {
		title_img = null;
		main_back = null;
	}

	void title_draw() {
		gameGraphics.drawImage(title_img[0], 0, 0);

		// Music starts once, on the first frame after title_init resets the counter.
		if (title_frame==0) playBGM(R.raw.title, true);

		// blinking text
		if (title_frame/2%2 >0) gameGraphics.drawImage(title_img[1], 47, 583);
		title_frame++;
	}

	void title_pointer_press(int ex, int ey) {
		// With no money left the menu is skipped for phase 12.
		if (suttaGame.user_money<=0)	change_phase(12);
		else {
			change_phase(2);
			// check new notice
			if (!main_notice_gift_check) {
				// The full notice check runs only on the first entry. Later entries just request a
				// menu network check.
				net_menu_check_init();
				main_notice_gift_check = true;
			}
			else MainMenuNetCheck = true;
		}
	}

	/*	intro end		*/

	/*	menu start	*/

	Bitmap[] main_ui = null;

	int main_status, game_mode = 1;

	suttaButton[] main_buttons = null;

	Bitmap[] notice_img = null;

	boolean main_notice_gift_check;

	/**
	 * ani is -1 while idle. Once pressed it counts up each drawn frame, and the button's action
	 * fires when it reaches 7.
	 */
	class suttaButton {
		public suttaButton(int x, int y) {
			this.x = x; this.y = y;
			ani = -1;
		}

		public void set(int x, int y, boolean enable) {
			this.x = x; this.y = y;
			this.enable = enable;
			ani = -1;
		}

		public void init() {
			ani = -1;
		}

		boolean enable = false;
		int x, y;
		int ani;
	}

	/**
	 * Rebuilds buttons 0-5 and only resets 6-11, so main_buttons must already hold 12 non-null
	 * entries, as main_init creates. With activePlay, button 0 starts animating and reopens the
	 * game mode popup.
	 */
	void main_button_set(boolean activePlay) {
		if (activePlay) {
			main_buttons[0] = new suttaButton(134, 318);
			main_buttons[1] = new suttaButton(245, 318);
			main_buttons[2] = new suttaButton(348, 318);

			main_buttons[3] = new suttaButton(134, 476);
			main_buttons[4] = new suttaButton(245, 476);
			main_buttons[5] = new suttaButton(348, 476);
			main_buttons[0].ani = 0;
		}
		else {
			main_buttons[0] = new suttaButton(134, 318);
			main_buttons[1] = new suttaButton(245, 318);
			main_buttons[2] = new suttaButton(348, 318);

			main_buttons[3] = new suttaButton(134, 476);
			main_buttons[4] = new suttaButton(245, 476);
			main_buttons[5] = new suttaButton(348, 476);
		}
		main_buttons[6].init();
		main_buttons[7].init();

		main_buttons[8].init();
		main_buttons[9].init();

		main_buttons[10].init();
		main_buttons[11].init();
	}

	boolean noexit;
	void onAgree(int n) {
		if (n == 0) agree_num = true;
		if (n == 1) agree_pay = true;
		// Resetting the frame makes main_draw check agree_pay again one frame later.
		main_frame = 0;
	}

	boolean agree_num, agree_pay;
	int main_frame;
	boolean MainMenuNetCheck;

	static boolean information = false;

	void main_init() {
		if (main_back == null) 	main_back = gameRes.loadImage(R.drawable.main_back);
		if (main_ui == null) {
			main_ui = new Bitmap[31];
			for ( int i = 0 ; i < main_ui.length  ; i++){
				// Expects the 31 resource IDs from treasure00 onward to be consecutive.
				main_ui[i] = gameRes.loadImage(R.drawable.treasure00 + i);
			}
		}

		if (game_mode==0)	sutta.stopBluetooth();

		main_status = 0;

		main_buttons = new suttaButton[12];
		main_buttons[0] = new suttaButton(134, 318);
		main_buttons[1] = new suttaButton(245, 318);
		main_buttons[2] = new suttaButton(348, 318);

		main_buttons[3] = new suttaButton(134, 476);
		main_buttons[4] = new suttaButton(245, 476);
		main_buttons[5] = new suttaButton(348, 476);

		main_buttons[6] = new suttaButton(131, 285);
		main_buttons[7] = new suttaButton(131, 337);

		main_buttons[8] = new suttaButton(127, 271);
		main_buttons[9] = new suttaButton(127, 342);

		main_buttons[10] = new suttaButton(127, 271);
		main_buttons[11] = new suttaButton(127, 342);

		notice_img = null;

		if (notice_img == null) {
			notice_img = new Bitmap[3];

			notice_img[0] = gameRes.loadImage(R.drawable.notice00);
			notice_img[1] = gameRes.loadImage(R.drawable.notice01);
			notice_img[2] = gameRes.loadImage(R.drawable.notice02);
		}

		main_button_set(false);

		logo_img = null;
		// These images serve the network dialogs and popups drawn from this phase onward.
		logo_img = new Bitmap[7];
		logo_img[0] = gameRes.loadImage(R.drawable.shop_25);
		logo_img[1] = gameRes.loadImage(R.drawable.menu_rank_17);
		logo_img[2] = gameRes.loadImage(R.drawable.menu_rank_18);
		logo_img[3] = gameRes.loadImage(R.drawable.popup2);

		logo_img[4] = gameRes.loadImage(R.drawable.notice00);
		logo_img[5] = gameRes.loadImage(R.drawable.notice01);
		logo_img[6] = gameRes.loadImage(R.drawable.textbox);

		playBGM(R.raw.title, true);

		main_frame = 0;
	}

	void main_exit() {
		main_back = null;

		notice_img = null;
		main_ui = null;
		logo_img = null;
	}

	void main_draw() {
		if (main_frame == 1 && !agree_pay)	sutta.showAgreePopup(1);
		main_frame++;

		gameGraphics.drawImage(main_back, 0, 0);
		gameGraphics.setColor(255, 255, 255);
		// appVersion holds one digit per part after the first: 123 shows as "v1.2.3".
		gameGraphics.drawText(33, "v" + appVersion/100 + "." + appVersion%100/10 + "." + appVersion%10, nwScreen-10, 10, 2);

		switch (main_status) {
		case 0:
		case 1:
		case 2: {
			int i;

			// menu buttons; a pressed button animates and fires its action on frame 7
			for ( i = 0 ; i < 8 ; i++){
				if (main_buttons[i].ani >= 0) {
					// Idle image is main_ui[i*2] and pressed is i*2+1. Buttons 6 and 7 have no
					// idle image and are drawn only while animating.
					if (i < 6)	gameGraphics.drawImage(main_ui[i*2+1], main_buttons[i].x, main_buttons[i].y);
					else		gameGraphics.drawImage(main_ui[i+6], main_buttons[i].x, main_buttons[i].y);

					main_buttons[i].ani++;
					if (main_buttons[i].ani == 7) {
						switch (i) {
						case 0:	main_status = 1;	break;
						case 1:	change_phase(9);	break;
						case 2:	change_phase(15);	break;
						case 3:	change_phase(8);	break;
						case 4:	change_phase(10);	break;
						case 5:	change_phase(11);	break;
						default:	break;
						}
						// Button 0 keeps counting so it stays pressed while the popup is open.
						if (i != 0)	main_buttons[i].ani = -1;
					}
				}
				else if (i < 6) {
					gameGraphics.drawImage(main_ui[i*2], main_buttons[i].x, main_buttons[i].y);
				}
			}

			// press effect centered on the button
			for ( i = 0 ; i < main_buttons.length ; i++){
				// ani 0-5 shows effect images main_ui[14..16], two frames each. This effect is
				// drawn only while main_status is 1.
				if (i < 6 && main_buttons[i].ani != -1 && main_buttons[i].ani/2 < 3) {
					// Centres the effect on the button: a 100-wide button with a 60-wide effect
					// gives x + 20.
					int tx = main_buttons[i].x + (main_ui[i*2].getWidth() - main_ui[main_buttons[i].ani/2+14].getWidth())/2;
					int ty = main_buttons[i].y + (main_ui[i*2].getHeight() - main_ui[main_buttons[i].ani/2+14].getHeight())/2;
					if (main_status != 0 && main_status != 2)	gameGraphics.drawImage(main_ui[main_buttons[i].ani/2+14], tx, ty);
				}
			}

			// game mode popup
			if (main_status == 1) {
				gameGraphics.drawImage(main_ui[22], 88, 238);

				for ( i = 8 ; i < 10 ; i++){
					if (main_buttons[i].ani >= 0) {
						gameGraphics.drawImage(main_ui[(i-8)*2+24], main_buttons[i].x, main_buttons[i].y);
						main_buttons[i].ani++;
						if (main_buttons[i].ani == 7) {
							switch (i) {
							case 8:
								game_mode = 1;
								change_phase(4);
								break;
							case 9:
								change_phase(3);
								break;
							default:
								break;
							}
							main_buttons[i].ani = -1;
						}
					}
					else {
						gameGraphics.drawImage(main_ui[(i-8)*2+23], main_buttons[i].x, main_buttons[i].y);
					}
				}

				for ( i = 8 ; i < 10 ; i++){
					if (main_buttons[i].ani != -1 && main_buttons[i].ani/2 < 3) {
						int tx = main_buttons[i].x + (main_ui[(i-8)*2+24].getWidth() - main_ui[main_buttons[i].ani/2+14].getWidth())/2;
						int ty = main_buttons[i].y + (main_ui[(i-8)*2+24].getHeight() - main_ui[main_buttons[i].ani/2+14].getHeight())/2;
						gameGraphics.drawImage(main_ui[main_buttons[i].ani/2+14], tx, ty);
					}
				}
			}
			break;
		}
		default:
			break;
		}

		if (main_status == 0 && agree_pay)	net_menu_check();
	}

	void main_pointer_press(int ex, int ey) {
		System.out.println("main_status = " + main_status);
		// Until MainMenuNetCheck is set, taps in status 0 only reach the network dialog buttons.
		if (main_status == 0 && !MainMenuNetCheck) {
			System.out.println("netWorkState = " + netWorkState);
			if (netWorkState == 2) {
				if (new Rect(181, 450, 299, 503).contains(ex, ey))	netWorkState = 3;
			}
			else if (netWorkState == 4) {
				if (new Rect(181, 550, 299, 603).contains(ex, ey))	netWorkState = 5;
			}
			else if (netWorkState == 6) {
				if (new Rect(181, 550, 299, 603).contains(ex, ey))	MainMenuNetCheck = true;
			}
			else if (netWorkState == 99) {
				if (new Rect(181, 450, 299, 503).contains(ex, ey)) {
					netWorkState = 0;
					MainMenuNetCheck = true;
				}
			}
		}
		else {
			switch (main_status) {
			case 0:
				for (int i = 0 ; i < 8 ; i++){
					int w, h;
					if (i < 6) {
						w = main_ui[i*2].getWidth();
						h = main_ui[i*2].getHeight();
					}
					else {
						w = main_ui[i+6].getWidth();
						h = main_ui[i+6].getHeight();
					}
					// Hit boxes use the idle image size. The first hit ends the loop, and a button
					// already animating is not restarted.
					if (new Rect(main_buttons[i].x, main_buttons[i].y, main_buttons[i].x + w, main_buttons[i].y + h).contains(ex, ey)) {
						if (main_buttons[i].ani < 0)	main_buttons[i].ani = 0;
						break;
					}
				}
				break;
			case 1:
				// free version play limit per day
				if (!fullmode && todayCount >= 50) {
					todayEnd = true;
					noexit = false;
					sutta.showPopup("무료  버전은 하루 최대 50판까지만 게임을 할 수 있습니다. 상점에서 프리미엄 버전을 구매하세요.");
					break;
				}
				for (int i = 8 ; i < 10 ; i++){
					int w = main_ui[(i-8)*2+23].getWidth();
					int h = main_ui[(i-8)*2+23].getHeight();
					if (new Rect(main_buttons[i].x, main_buttons[i].y, main_buttons[i].x + w, main_buttons[i].y + h).contains(ex, ey)) {
						if (main_buttons[i].ani < 0)	main_buttons[i].ani = 0;
						break;
					}
				}
				break;
			default:
				break;
			}
		}
	}

	void main_pointer_move(int ex, int ey) {}

	void main_pointer_release(int ex, int ey) {}

	int nwScreen, nhScreen;

	int user_gallery_list_id[] = new int [100];
	int user_gallery_list_state[] = new int [100];

	int user_dealer_list_id[] = new int [100];
	int user_dealer_list_state[] = new int [100];

	int tmp_id[] = new int [100];
	int tmp_state[] = new int [100];
	int tmp_index[] = new int [100];
	int tmp_count = 0;
	int tmp_start_page = 0;
	int tmp_end_page = 0;

	void get_gallery_info(int type) {
		int i;

		for ( i = 0 ; i < 100 ; i++){
			tmp_index[i] = 0;
			tmp_state[i] = 0;
			tmp_id[i] = 0;
		}

		tmp_count = 0;
		tmp_start_page = 0;
		tmp_end_page = 0;

		if (type == 0) {
			for ( i = 0 ; i < user_dealer_count ; i++){
				// Only entries in state 2 or 3 are listed. tmp_index keeps each one's position in
				// the source list. Any type other than 0 or 1 leaves the list empty with 0 pages.
				if ((user_dealer_list_state[i] == 2) || (user_dealer_list_state[i] == 3)) {
					tmp_id[tmp_count] = user_dealer_list_id[i];
					tmp_state[tmp_count] = user_dealer_list_state[i];
					tmp_index[tmp_count] = i;
					tmp_count++;
				}
			}
		}
		else if (type == 1) {
			for ( i = 0 ; i < user_gallery_count ; i++){
				if ((user_gallery_list_state[i] == 2) || (user_gallery_list_state[i] == 3)) {
					tmp_id[tmp_count] = user_gallery_list_id[i];
					tmp_state[tmp_count] = user_gallery_list_state[i];
					tmp_index[tmp_count] = i;
					tmp_count++;
				}
			}
		}

		// six items per page
		tmp_end_page = tmp_count/6;
		// Rounds up: 13 items give 3 pages, and 0 items give 0 pages.
		if ((tmp_count%6) != 0) tmp_end_page++;
	}

	static long user_money;
	int todayCount, user_gallery_count, user_dealer_count;
	boolean fullmode;
	boolean todayEnd;
	int appVersion;

	Context mContext;
}
