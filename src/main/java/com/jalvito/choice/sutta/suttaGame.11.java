package com.jalvito.choice.sutta;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

public class suttaGame {
	static int nomoney_frame;
	static long user_money;
	static int user_nomoney;
	static int user_today_getmoney;
	boolean MainMenuNetCheck;
	int bluetooth_my_type;
	int buy_item_type;
	int data_downloading;
	int dealler_ani_timer;
	int gametip_page;
	int indexTouch;
	Bitmap main_back;
	int main_status;
	int popup_idx;
	int ranking_frame;
	int game_mode = 1; // 1-single, 0-multi
	Bitmap[] popup_img = null;
	Bitmap[] gametip_ui = null;
	suttaButton[] updown_button = null;
	Bitmap[] ranking_ui = null;
	Bitmap[] nomoney_ui = null;
	int[] bluetooth_player_type = null;
	boolean money_check_setup;
	int nwScreen;
	int nhScreen;
	boolean fullmode;
	boolean main_notice_gift_check;
	Context mContext;
	boolean bluetooth_nomoney_check = false;
	int dealler_ani_type;

	class suttaButton {
		boolean enable = false;
		int x;
		int y;
		int ani; // -1: idle, 0 and up: press animation frame

		public suttaButton(int x, int y) {
			this.x = x;
			this.y = y;
			ani = -1;
		}

		public void set(int x, int y, boolean enable) {
			this.x = x;
			this.y = y;
			this.enable = enable;
			ani = -1;
		}

		public void init() {
			ani = -1;
		}
	}

	/**
	 * Handles a shop touch release. A button fires only when the release lands in the rectangle
	 * whose index the press stored in indexTouch, so dragging off a button cancels it.
	 */
	void shop_pointer_release(int x, int y, int type) {
		int shop_y = 0;
		// While data_downloading is 1 the release is dropped before indexTouch is cleared, so the
		// stored press survives until a later release.
		if (data_downloading == 1)
			return;

		// 타입 1이 아니면 상점 화면이 20 위로 올라감
		if (type != 1)
			shop_y = -20;

		// In this state the grid rises a further 15. With type 0 the first row spans 194..296,
		// that is -20 + 229 - 15 to -20 + 331 - 15.
		if (main_status == 0) {
			if (popup_idx == 0) {
				if (new Rect(46, shop_y + 229 - 15, 157, shop_y + 331 - 15).contains(x, y)
						&& indexTouch == 1) {
					popup_idx = 1;
				} else if (new Rect(180, shop_y + 229 - 15, 291, shop_y + 331 - 15).contains(x, y)
						&& indexTouch == 2) {
					popup_idx = 1;
				} else if (new Rect(314, shop_y + 229 - 15, 425, shop_y + 331 - 15).contains(x, y)
						&& indexTouch == 3) {
					popup_idx = 1;
				} else if (new Rect(46, shop_y + 370 - 15, 157, shop_y + 472 - 15).contains(x, y)
						&& indexTouch == 4) {
					popup_idx = 1;
				} else if (new Rect(180, shop_y + 370 - 15, 291, shop_y + 472 - 15).contains(x, y)
						&& indexTouch == 5) {
					popup_idx = 1;
				} else if (new Rect(314, shop_y + 370 - 15, 425, shop_y + 472 - 15).contains(x, y)
						&& indexTouch == 6) {
					popup_idx = 1;
				} else if (new Rect(107, shop_y + 604, 373, shop_y + 604 + 58).contains(x, y)
						&& indexTouch == 7 && !fullmode) {
					popup_idx = 13;
					buy_item_type = 2;
				} else if (new Rect(58, shop_y + 519 - 15 - 15, 169, shop_y + 621 - 15 - 15).contains(x, y)
						&& indexTouch == 8) {
					popup_idx = 1;
				}
			} else if (popup_idx == 2) {
				if (new Rect(170, shop_y + 430, 310, shop_y + 500).contains(x, y))
					popup_idx = 1;
			} else if (popup_idx == 3 || popup_idx == 8) {
				if (new Rect(170, shop_y + 430, 310, shop_y + 500).contains(x, y))
					popup_idx = 1;
			} else if (popup_idx == 14) {
				if (new Rect(170, shop_y + 430, 310, shop_y + 500).contains(x, y))
					popup_idx = 0;
			} else if (popup_idx == 16) {
				if (new Rect(170, shop_y + 430, 310, shop_y + 500).contains(x, y))
					popup_idx = 0;
			}
		} else if (main_status == 1) {
			if (popup_idx == 0) {
				if (new Rect(107, shop_y + 604, 373, shop_y + 604 + 58).contains(x, y)
						&& indexTouch == 7 && !fullmode) {
					popup_idx = 13;
					buy_item_type = 2;
				}
			} else if (popup_idx == 4 || popup_idx == 7 || popup_idx == 14 || popup_idx == 16) {
				if (new Rect(170, shop_y + 430, 310, shop_y + 500).contains(x, y))
					popup_idx = 0;
			}
		} else if (main_status == 2) {
			if (type == 0) {
				if (popup_idx == 0) {
					if (new Rect(107, shop_y + 604, 373, shop_y + 604 + 58).contains(x, y)
							&& indexTouch == 7 && !fullmode) {
						popup_idx = 13;
						buy_item_type = 2;
					}
				} else if (popup_idx == 14 || popup_idx == 16) {
					if (new Rect(170, shop_y + 430, 310, shop_y + 500).contains(x, y))
						popup_idx = 0;
				}
			} else if (type == 1) {
				if (popup_idx == 0) {
					if (new Rect(46, shop_y + 229, 157, shop_y + 331).contains(x, y)
							&& indexTouch == 1) {
						popup_idx = 1;
					} else if (new Rect(180, shop_y + 229, 291, shop_y + 331).contains(x, y)
							&& indexTouch == 2) {
						popup_idx = 1;
					} else if (new Rect(314, shop_y + 229, 425, shop_y + 331).contains(x, y)
							&& indexTouch == 3) {
						popup_idx = 1;
					} else if (new Rect(46, shop_y + 370, 157, shop_y + 472).contains(x, y)
							&& indexTouch == 4) {
						popup_idx = 1;
					} else if (new Rect(180, shop_y + 370, 291, shop_y + 472).contains(x, y)
							&& indexTouch == 5) {
						// Because of short-circuiting, bluetooth_player_type is read only in multi
						// mode. It may stay null in single mode but must hold at least five
						// entries in multi mode.
						if (game_mode == 0 && bluetooth_player_type[4] == 4)
							popup_idx = 18;
						else
							popup_idx = 1;
					} else if (new Rect(107, shop_y + 604, 373, shop_y + 604 + 58).contains(x, y)
							&& indexTouch == 7 && !fullmode) {
						buy_item_type = 2;
						sutta.startTStore("TSTORE_APP_ID");
					}
				} else if (popup_idx == 14 || popup_idx == 16 || popup_idx == 18) {
					if (new Rect(170, shop_y + 430, 310, shop_y + 500).contains(x, y))
						popup_idx = 0;
				}
			}
		}
		// Always cleared so that the next release cannot match a press that has already been
		// handled.
		indexTouch = 0;
	}

	/**
	 * Moves the frame counter to 20, so the next nomoney_draw pays out and leaves the button loop.
	 */
	public static void nomoney_next() {

		nomoney_frame = 20;
	}

	/**
	 * Images load only when null and are reused on re-entry. The buttons are rebuilt on every
	 * call, which drops any running press animation.
	 */
	void gametip_init() {
		if (main_back == null)
			main_back = gameRes.loadImage(R.drawable.main_back);
		if (gametip_ui == null) {
			gametip_ui = new Bitmap[22];
			for (int i = 0; i < gametip_ui.length; i++)
				gametip_ui[i] = gameRes.loadImage(2130837740
						+ i);

			// All 22 slots are loaded from consecutive ids first, then slot 21 is replaced.
			gametip_ui[21] = gameRes.loadImage(R.drawable.grade_info) ;
		}

		if (popup_img == null) {
			popup_img = new Bitmap[3];
			for (int i = 0; i < popup_img.length; i++)
				popup_img[i] = gameRes.loadImage(2130837902
						+ i);
		}

		updown_button = new suttaButton[2];
		updown_button[0] = new suttaButton(425, 248);
		updown_button[0].init();
		updown_button[1] = new suttaButton(425, 591);
		updown_button[1].init();
	}

	/**
	 * main_back and updown_button are kept, so gametip_init must run again before gametip_draw.
	 */
	void gametip_exit() {
		gametip_ui = null;
		popup_img = null;
	}

	void gametip_draw() {

		gameGraphics.drawImage(main_back, 0, 0);

		// 팝업
		gameGraphics.drawImage(popup_img[1], 29, 235);

		gameGraphics.drawImage(gametip_ui[0], 147, 225);

		if (gametip_page < 2) { // 0~1
			gameGraphics.drawImage(gametip_ui[6], 42, 272);

			gameGraphics.setColor(0, 0, 0);
			for (int i = 0; i < 8; i++) {
				if (gametip_page * 8 + i < gametip_str.length)
					gameGraphics.drawText(25, gametip_str[gametip_page * 8 + i],
							50, i * 30 + 392, 0);
			}

		} else if (gametip_page <= 5) { // 2~5
			gameGraphics.drawImage(gametip_ui[1], 201, 259);
			for (int i = 0; i < 4; i++) {
				// Pages 2..5 show four images each from slot 7 + idx. Capping idx below 14 limits
				// this to slots 7..20, so page 5 (idx 12..15) shows only two.
				int idx = (gametip_page - 2) * 4 + i;
				if (idx < 14)
					gameGraphics.drawImage(gametip_ui[7 + idx],
							68 + 1, 293 + 1 + i * 75);
			}
		} else if (gametip_page == 6) { // 등급설명
			gameGraphics.drawImage(gametip_ui[21], 50, 259);
		}

		// 위아래버튼
		for (int i = 0; i < updown_button.length; i++) {
			// An idle button uses image 2 or 4. A pressed one uses 3 or 5, shifted by (-10, -5)
			// for the upper button and (-10, -8) for the lower.
			if (updown_button[i].ani < 0) {
				gameGraphics.drawImage(gametip_ui[i * 2 + 2],
						updown_button[i].x, updown_button[i].y);
			} else {
				gameGraphics.drawImage(gametip_ui[i * 2 + 3],
						updown_button[i].x - 10, updown_button[i].y - 5 - i
								* (3));
				updown_button[i].ani++;
				// The page turns when the five-frame animation ends, not on the press, and stays
				// within 0..6.
				if (updown_button[i].ani == 5) {
					updown_button[i].init();
					if (i == 0) { // 위
						if (gametip_page > 0)
							gametip_page--;
					} else { // 아래
						if (gametip_page < 6)
							gametip_page++;
					}
				}
			}
		}
	}

	void gametip_pointer_press(int x, int y) {
		for (int i = 0; i < 2; i++) {
			// The hit area is sized from the idle image, even though the pressed image is drawn
			// offset.
			if (!new Rect(updown_button[i].x, updown_button[i].y,
					updown_button[i].x
							+ gametip_ui[(i * 2) + 2].getWidth(),
					updown_button[i].y
							+ gametip_ui[(i * 2) + 2].getHeight())
					.contains(x, y))
				continue; // 영역에 없음

			// A press during an animation is ignored, so each animation turns one page. The break
			// stops at the first button hit.
			if (updown_button[i].ani < 0)
				updown_button[i].ani = 0; // 눌려짐
			break;
		}

		new Rect(169, 644, 307, 697).contains(x, y);
	}

	/**
	 * Slot 0 is the panel; slots 1..18 come from consecutive ids at base + (i - 1). Each entry
	 * starts at the info view.
	 */
	void ranking_init() {
		if (main_back == null)
			main_back = gameRes.loadImage(R.drawable.main_back);
		if (ranking_ui == null) {
			ranking_ui = new Bitmap[19]; // 0-배경
			for (int i = 1; i < ranking_ui.length; i++)
				ranking_ui[i] = gameRes.loadImage(2130837841
						+ (i - 1));
			ranking_ui[0] = gameRes.loadImage(R.drawable.game_shop01);
		}

		ranking_frame = 0;

		main_status = 0;
	}

	void ranking_exit() {
		ranking_ui = null;
	}

	void ranking_draw() {
		gameGraphics.drawImage(main_back, 0, 0);

		gameGraphics.drawImage(ranking_ui[0], 23, 208);

		if (main_status == 0 || main_status == 1) {
			gameGraphics.setColor(255, 255, 255);
			gameGraphics.drawImage(ranking_ui[1], 40, 242);

			gameGraphics.drawImage(ranking_ui[5], 390, 236);

			gameGraphics.setColor(0, 0, 0);
			gameGraphics.drawText(30, "닉네임", nwScreen / 2, 261, 1);
			gameGraphics.drawImage(ranking_ui[4], 80, 298);
			gameGraphics.setColor(255, 255, 255);
			gameGraphics.drawText(26, sutta.UserNickName, nwScreen / 2, 304, 1);

			gameGraphics.setColor(0, 0, 0);
			gameGraphics.drawText(30, "전적", nwScreen / 2, 351, 1);
			gameGraphics.drawImage(ranking_ui[4], 80, 388);
			gameGraphics.setColor(255, 255, 255);
			gameGraphics.drawText(26, mystatus_winlose(), nwScreen / 2, 394, 1);

			gameGraphics.setColor(0, 0, 0);
			gameGraphics.drawText(30, "파산", nwScreen / 2, 441, 1);
			gameGraphics.drawImage(ranking_ui[4], 80, 478);
			gameGraphics.setColor(255, 255, 255);
			gameGraphics.drawText(26, Integer.toString(user_nomoney) + "회",
					nwScreen / 2, 484, 1);

			gameGraphics.setColor(0, 0, 0);
			gameGraphics.drawText(30, "보유금액", nwScreen / 2, 531, 1);
			gameGraphics.drawImage(ranking_ui[4], 80, 568);
			gameGraphics.setColor(255, 255, 255);
			gameGraphics
					.drawText(26, "" + money2str(user_money), nwScreen / 2, 574, 1);

			if (indexTouch == 1)
				gameGraphics.drawImage(ranking_ui[2], 102, 629);
			else
				gameGraphics.drawImage(ranking_ui[3], 102, 629);

			// The warning is drawn over the info panel, which stays visible underneath.
			if (main_status == 1) {
				gameGraphics.drawImage(ranking_ui[14], 65, 296); // 경고

				gameGraphics.drawImage(ranking_ui[13], 100, 316); // 문구
				gameGraphics.drawText(22, "(3G로 접속시 사용하시는", nwScreen / 2, 391, 1);
				gameGraphics.drawText(22, "요금제에 따라 소정의 데", nwScreen / 2, 411, 1);
				gameGraphics.drawText(22, "이터 통화료가 발생할 수", nwScreen / 2, 431, 1);
				gameGraphics.drawText(22, "있습니다.)", nwScreen / 2, 451, 1);

				if (indexTouch == 2)
					gameGraphics.drawImage(ranking_ui[15], 100, 548); // 진행하기
				else
					gameGraphics.drawImage(ranking_ui[17], 100, 548); // 진행하기

				if (indexTouch == 3)
					gameGraphics.drawImage(ranking_ui[16], 263, 548); // 취소하기
				else
					gameGraphics.drawImage(ranking_ui[18], 263, 548); // 취소하기
			}
		} else if (main_status == 2) {
			gameGraphics.drawImage(ranking_ui[5], 390, 246);

			gameGraphics.drawImage(ranking_ui[9], 75, 265);
			gameGraphics.drawImage(ranking_ui[11], 67, 310);

			gameGraphics.drawImage(ranking_ui[10], 75, 564);
			gameGraphics.drawImage(ranking_ui[12], 67, 609);

			gameGraphics.drawText(18, "서비스 준비중입니다.", nwScreen / 2, 410, 1);

		}
	}

	/**
	 * indexTouch is cleared first, so a press outside every button leaves nothing for the release
	 * to act on. The close buttons act on press, not release.
	 */
	void ranking_pointer_press(int x, int y) {
		indexTouch = 0;
		if (main_status == 0) { // 정보
			if (new Rect(102, 629, ranking_ui[3].getWidth() + 102,
					ranking_ui[3].getHeight() + 629).contains(x, y)) {
				indexTouch = 1;
				playSE(0);
			} else if (new Rect(390, 236, ranking_ui[5].getWidth() + 390,
					ranking_ui[5].getHeight() + 236).contains(x, y)) {
				change_phase(2); // 닫기
			}
		} else if (main_status == 1) { // 경고 문구
			if (new Rect(100, 548, ranking_ui[15].getWidth() + 100,
					ranking_ui[15].getHeight() + 548).contains(x, y)) {
				indexTouch = 2;
				playSE(0);
			} else if (new Rect(263, 548, ranking_ui[16].getWidth() + 263,
					ranking_ui[16].getHeight() + 548).contains(x, y)) {
				indexTouch = 3;
				playSE(0);
			}
		} else if (main_status == 2) {
			if (new Rect(390, 236, ranking_ui[5].getWidth() + 390,
					ranking_ui[5].getHeight() + 236).contains(x, y)) {
				main_status = 0;
			}
		}
		return;
	}

	/**
	 * A release acts only on the same button its press marked.
	 */
	void ranking_pointer_release(int x, int y) {
		if (main_status == 0) { // 정보
			if (new Rect(102, 629, ranking_ui[3].getWidth() + 102,
					ranking_ui[3].getHeight() + 629).contains(x, y)
					&& indexTouch == 1) {
				main_status = 1;
			}
		} else if (main_status == 1) { // 경고 문구
			if (new Rect(100, 548, ranking_ui[15].getWidth() + 100,
					ranking_ui[15].getHeight() + 548).contains(x, y)
					&& indexTouch == 2) {
				sutta.startRanking();
			} else if (new Rect(263, 548, ranking_ui[16].getWidth() + 263,
					ranking_ui[16].getHeight() + 548).contains(x, y)
					&& indexTouch == 3) {
				main_status = 0;
			}
		}
		indexTouch = 0;
		return;
	}

	/**
	 * Slot 0 is the background; slots 1..7 load from base + i.
	 */
	void nomoney_init() {
		if (nomoney_ui == null) {
			nomoney_ui = new Bitmap[8];
			for (int i = 1; i < nomoney_ui.length; i++)
				nomoney_ui[i] = gameRes.loadImage(2130837882
						+ i);
			nomoney_ui[0] = gameRes.loadImage(R.drawable.game_back); // 배경
		}

		nomoney_frame = 0;
	}

	void nomoney_exit() {
		nomoney_ui = null;
	}

	/**
	 * Advances one frame per call. frame = nomoney_frame / 2, so each visual step spans two draws.
	 * The button shows while nomoney_frame is 8..19.
	 */
	void nomoney_draw() {
		if (nomoney_frame == 0) {
			playSE(28);
		} else if (nomoney_frame == 5) {
			playSE(21);
			dealler_ani_type = 4;
			dealler_ani_timer = 0;
		}

		gameGraphics.drawImage(nomoney_ui[0], 0, 0);
		gameGraphics.setColor(0, 0, 0);
		gameGraphics.fillRectAlpha(0, 0, nwScreen, nhScreen, 128);

		gameGraphics.drawImage(nomoney_ui[4], 88, 0);

		int frame = nomoney_frame / 2;

		if (frame == 0)
			gameGraphics.drawImage(nomoney_ui[3], 135, 50);
		else
			gameGraphics.drawImage(nomoney_ui[3], 135, 338);

		if (frame == 1) // 자물쇠
			gameGraphics.drawImage(nomoney_ui[7], 39, 348);
		else if (frame == 2) { // 열쇠 & 열리는부분
			gameGraphics.drawImage(nomoney_ui[6], 18, 345);
			gameGraphics.drawImage(nomoney_ui[5], 366, 328);
		}

		if (frame > 3 && frame < 10) // 버튼
			gameGraphics.drawImage(nomoney_ui[2], 105, 571);

		if (frame > 10) {
			gameGraphics.drawImage(nomoney_ui[1], 46, 244);
			gameGraphics.setColor(255, 255, 255);
			gameGraphics.drawText(30, "파산지원금으로 천만원이", 240, 352, 1);
			gameGraphics.drawText(30, "충전 되었습니다.", 240, 392, 1);
		}

		// Reset to 10 and then incremented, so the counter cycles 11..19 with the button shown
		// until nomoney_next sets 20.
		if (nomoney_frame == 19) {
			nomoney_frame = 10;
		}

		// 돈지급
		if (nomoney_frame == 20) {
			// Payout runs when the counter reaches 20. The message needs frame > 10, so it first
			// appears at nomoney_frame 22.
			nomoney_get();
		}

		nomoney_frame++;
	}

	/**
	 * Overwrites user_money rather than adding to it, counts the bankruptcy, and saves only after
	 * both updates so the stored data holds both.
	 */
	void nomoney_get() {
		user_money = 10000L;
		user_nomoney++;
		savedata(mContext);
	}

	void nomoney_pointer_press(int x, int y) {
		// Before the payout frame only the button responds. Afterwards only the confirm rectangle
		// responds.
		if (nomoney_frame < 20) {
			if (!new Rect(105, 571, nomoney_ui[2].getWidth() + 105,
					nomoney_ui[2].getHeight() + 571).contains(x, y))
				return; // 영역에 없음

			sutta.connect(Make_send_phoneinfo("REQUEST_ADS_INFORM_REG"));
			sutta.startNomoney();

		} else {
			if (new Rect(170, 450, 313, 524).contains(x, y)) {
				// 화면 이동
				if (game_mode == 0
						&& (sutta.getState(0) == 3
								|| sutta.getState(1) == 3
								|| sutta.getState(2) == 3 || sutta
								.getState(3) == 3)) {
					if (bluetooth_my_type != 0) {
						bluetooth_nomoney_check = true;
						money_check_setup = true;
						change_phase(4);
					} else {
						money_check_setup = true;
						change_phase(4);
					}
				} else {
					change_phase(2);
					// The net menu check initialises on the first return only. Later returns just
					// raise MainMenuNetCheck.
					if (!main_notice_gift_check) {
						net_menu_check_init();
						main_notice_gift_check = true;
					} else {
						MainMenuNetCheck = true;
					}
				}
			}
		}
		return;
	}

	void nomoney_main_init() {
		if (main_back == null)
			main_back = gameRes.loadImage(R.drawable.main_back);
		if (nomoney_ui == null) {
			nomoney_ui = new Bitmap[8];
			for (int i = 1; i < nomoney_ui.length; i++)
				nomoney_ui[i] = gameRes.loadImage(2130837882
						+ i);
			nomoney_ui[0] = gameRes.loadImage(R.drawable.game_back); // 배경
		}

		nomoney_frame = 0;
	}

	/**
	 * Unlike nomoney_exit, this also releases main_back.
	 */
	void nomoney_main_exit() {
		nomoney_ui = null;
		main_back = null;
	}

	void nomoney_main_draw() {
		gameGraphics.drawImage(main_back, 0, 0);
		gameGraphics.drawImage(nomoney_ui[1], 46, 244);
		gameGraphics.setColor(255, 255, 255);
		gameGraphics.drawText(30, "파산지원금으로 천만원이", 240, 352, 1);
		gameGraphics.drawText(30, "충전 되었습니다.", 240, 392, 1);

	}

	/**
	 * Counts toward user_today_getmoney, not user_nomoney.
	 */
	void nomoney_main_pointer_press(int x, int y) {
		if (new Rect(170, 450, 313, 524).contains(x, y)) {
			user_money = 10000L;
			user_today_getmoney++;

			change_phase(7);
		}
	}

}
