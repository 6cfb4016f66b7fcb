package com.jalvito.choice.sutta;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class suttaGame {
	static int user_point = 0;
	static long user_money = 0;
	static int user_nomoney = 0;
	static long max_money = 99999999990l;
	boolean touchScreen_press = false;
	int indexTouch;
	int todayCount;
	boolean fullmode;
	boolean regame_itemuse_check = false;
	int game_status;
	int game_mode = 1; // 1 : Single , 0 : Bluetooth
	int main_status;
	int bluetooth_my_type;
	int bluetooth_mission;
	String[] bluetooth_player_id = null;
	int[] bluetooth_player_type = null;
	boolean[] bluetooth_player_check = null;
	boolean[] bluetooth_player_check_1 = null;
	boolean[] bluetooth_player_check_twopae = null;
	boolean[] bluetooth_player_check_ani = null;
	int lost_user_idx;
	int dealler_ani_type;
	int dealler_ani_timer;
	int[] bluetooth_player_connect_id = null;
	int bluetooth_my_index;
	int popup_idx;
	boolean bluetooth_result_out = false;
	int game_regame_State;

	Bitmap mystatus_ui[] = null;
	Bitmap setting_ui[] = null;
	Bitmap gametip_ui[] = null;
	int gametip_page;
	suttaButton updown_button[] = null;
	int setfirst_delay_time = 0;
	boolean regame_start = false;

	class suttaButton {
		boolean enable = false;
		int x, y;
		int ani;

		public suttaButton(int _x, int _y) {
			x = _x;
			y = _y;
			ani = -1;
		}

		public void set(int _x, int _y, boolean _enable) {
			x = _x;
			y = _y;
			enable = _enable;
			ani = -1;
		}

		public void init() {
			ani = -1;
		}
	}

	Bitmap game_card[] = null;
	Bitmap game_buttons[][] = null;
	Bitmap game_bet[] = null;
	Bitmap game_money[] = null;
	Bitmap game_ui[] = null;
	Bitmap game_result[] = null;
	Bitmap game_first[] = null;

	int PLAYER_ME;

	suttaButton game_bet_buttons[];

	int game_card_index;
	int[] game_first_sel;
	int[] game_die;
	int[] game_minuse_money;
	int[] gresult_winner;
	int[] game_first_card;
	int game_player_first;
	int game_first_frame;
	gameDeck[][] game_player_deck;
	int[][] game_deck_pos;
	boolean setup_go_check_client;
	long[] game_user_money;
	final String[] game_order_str;
	Bitmap[] game_check_card;
	int game_myorder_frame;
	int game_myorder_type;
	int game_open_speed;
	int game_check_pos;
	int game_check_frame;
	long game_bet_total;
	long game_bet_money;
	int game_bet_base;
	boolean game_bet_enable;
	Bitmap game_bet_floar;
	betMoney[] game_bet_move_money;
	long game_bet_user[];
	int game_bet_player;
	int game_bet_frame;
	int game_bet_ani;
	int game_split_work;
	int game_split_target;
	int game_split_num;
	int game_split_frame;
	int game_item_use_idx;
	boolean game_item_use;
	boolean game_item_process;
	int game_item_process_frame;
	int game_item_index;

	int game_mission_type;
	Bitmap game_mission;
	int game_mission_frame;
	boolean game_check_active;
	boolean play_all_go;
	int play_all_go_timer;

	int game_item_use_player;
	int turn_check_frame;
	boolean turn_check_complete_next;
	boolean gamemenu_release;
	boolean cardcheck_complete;
	int cardcheck_complete_timer;
	boolean game_item_shop_touch;
	boolean game_item_shop;
	boolean result_nomeny_item;

	Bitmap[] game_myorder_effect;
	int bluetooth_first_card_state;

	Bitmap[] game_menu_img = null;
	Bitmap[] game_item_img = null;
	boolean game_menu;
	int game_menu_page;

	int game_result_type;
	boolean game_item;
	boolean option_mission_fail = false;
	int game_result_frame;
	boolean game_result_popup;
	int game_result_winner;
	long game_result_bonus;
	int game_winlose_frame;
	long player_bet_show;
	int item_card_index;
	int item_key_tick;
	Bitmap game_user_info;
	boolean bluetooth_lost_connect;

	suttaButton[] game_menu_buttons;

	int nwScreen;
	int nhScreen;

	boolean option_mission;

	boolean option_vib;

	Context mContext;

	boolean game_regame_flag;

	public void game_draw() {

		item_key_tick++;

		game_draw_background();

		if (game_status == 9 || game_status == 16 || game_status == 17) {

			gameGraphics.setColor(0, 0, 0);
			gameGraphics.fillRectAlpha(0, 164, 480, 369, 128);

			if (game_first == null) {
				game_first = new Bitmap[10];
				for (int i = 0; i < game_first.length; i++) {
					game_first[i] = gameRes.loadImage(R.drawable.f_bg + i);
				}
			}

			gameGraphics.drawImage(game_first[0], 164, 66);

			for (int i = 0; i < 8; i++) {
				if (game_first_sel[0] == i || game_first_sel[1] == i
						|| game_first_sel[2] == i || game_first_sel[3] == i) {
					if (game_first_frame / 2 == 50) {
						gameGraphics.drawImage(game_card[game_first_card[i]],
								(i % 4) * 97 + 43, (i / 4) * 148 + 203);
					} else if (game_first_frame / 2 == 51) {
						gameGraphics.drawImage(game_card[game_first_card[i]],
								(i % 4) * 97 + 43, (i / 4) * 148 + 203);
					} else {
						if (game_first_frame < 100) {
							if (game_first_sel[PLAYER_ME] == i
									|| game_first_sel[(PLAYER_ME + 1) % 4] == i
									|| game_first_sel[(PLAYER_ME + 2) % 4] == i
									|| game_first_sel[(PLAYER_ME + 3) % 4] == i) {
								gameGraphics.drawImage(game_first[8], (i % 4)
										* 97 + 43, (i / 4) * 148 + 203);
							} else {
								gameGraphics.drawImage(game_card[20],
										(i % 4) * 97 + 43, (i / 4) * 148 + 203);
							}

							gameGraphics.drawImage(
									game_first[6 + (game_first_frame / 2 % 2)],
									(i % 4) * 97 + 42, (i / 4) * 148 + 201);
						} else {

							gameGraphics.drawImage(game_card[game_first_card[i]],
									(i % 4) * 97 + 43, (i / 4) * 148 + 203);

						}
					}
				} else {
					gameGraphics.drawImage(game_card[20], (i % 4) * 97 + 43,
							(i / 4) * 148 + 203);
				}
			}

			for (int i = 0; i < 4; i++) {

				if (game_first_sel[i] >= 0) {
					if (i == PLAYER_ME) {
						gameGraphics.drawImage(game_first[2],
								(game_first_sel[i] % 4) * 97 + 36,
								(game_first_sel[i] / 4) * 148 + 168);

					} else {

						if (game_mode == 0) {
							gameGraphics.drawImage(game_first[9],
									(game_first_sel[i] % 4) * 97 + 36,
									(game_first_sel[i] / 4) * 148 + 168);
							gameGraphics.setColor(0, 0, 0);
							gameGraphics.drawText(16,
									bluetooth_id_String(bluetooth_player_id[i], 3),
									(game_first_sel[i] % 4) * 97 + 36 + 30,
									(game_first_sel[i] / 4) * 148 + 163 + 10,
									1);

						} else {
							gameGraphics.drawImage(game_first[9],
									(game_first_sel[i] % 4) * 97 + 36,
									(game_first_sel[i] / 4) * 148 + 168);
							gameGraphics.setColor(0, 0, 0);
							gameGraphics.drawText(16,
									bluetooth_id_String(bluetooth_player_id[i], 3),
									(game_first_sel[i] % 4) * 97 + 36 + 30,
									(game_first_sel[i] / 4) * 148 + 163 + 10,
									1);
						}
					}

				}
			}

			if (game_mode == 0) {
				if (game_status == 9) {
					setfirst_delay_time++;
					if (setfirst_delay_time == 3) {
						for (int i = 0; i < 5; i++) {
							bluetooth_player_check_ani[i] = false;
						}
					}
				}
				if (game_status == 16) {
					Bitmap tmp_setup_ui = gameRes
							.loadImage(R.drawable.textbox);
					gameGraphics.drawImage(tmp_setup_ui, 73, 606);
					gameGraphics.setColor(255, 255, 255);
					gameGraphics.drawText("상대방을 기다리는 중..", 240, 618, 1);

					if (bluetooth_my_type == 0) {
						game_receive_first_readycheck(0);
					} else {
						send(
								bluetooth_player_connect_id[0],
								36,
								"" + bluetooth_my_index);
						game_status = 17;
					}
					return;
				} else if ((game_status == 17)
						|| (game_status == 9 && setfirst_delay_time <= 5)) {
					Bitmap tmp_setup_ui = gameRes
							.loadImage(R.drawable.textbox);
					gameGraphics.drawImage(tmp_setup_ui, 73, 606);
					gameGraphics.setColor(255, 255, 255);
					gameGraphics.drawText("상대방을 기다리는 중..", 240, 618, 1);
					return;
				}

			}

			if (game_first_frame / 100 == 2 && game_first_sel[0] >= 0
					&& game_first_sel[1] >= 0 && game_first_sel[2] >= 0
					&& game_first_sel[3] >= 0) {
				int values = game_first_sel[0];
				int pCount = 0;

				for (int k = 1; k < 4; k++) {
					if (game_first_card[game_first_sel[k]] / 2 > game_first_card[values] / 2) {
						values = game_first_sel[k];
					}
				}

				for (int k = 0; k < 4; k++) {
					if (game_first_card[values] / 2 == game_first_card[game_first_sel[k]] / 2) {
						pCount++;
					}
				}

				if (pCount < 2) {
					gameGraphics.drawImage(game_first[1], (values % 4) * 97
							+ 45, (values / 4) * 148 + 196);
				}
			}

			if (game_first_frame < 99) {
				if (game_first_sel[0] >= 0 && game_first_sel[1] >= 0
						&& game_first_sel[2] >= 0 && game_first_sel[3] >= 0) {
					playSE(3);
					game_first_frame = 99;
				}
			}

			game_first_frame++;

			if (game_mode == 0) {
				if (bluetooth_first_card_state == 1) {
					if (game_first_frame % 30 == 0) {
						int tmprnds = 0;
						int j;

						for (int i = 1; i < 4; i++) {
							if (game_first_sel[i] < 0
									&& ((bluetooth_player_type[i] == 9) || (bluetooth_player_type[i] == 2))) {
								while (true) {
									tmprnds = (get_rand2() % 7 + 9) % 8;
									boolean check_same_Card = false;
									for (j = 0; j < 4; j++) {
										if (game_first_sel[j] == tmprnds
												&& i != j) {
											check_same_Card = true;
											break;
										}
									}
									if (!check_same_Card) {
										game_first_sel[i] = tmprnds;
										break;
									}

								}
							}
						}

					} else if (game_first_frame == 99) {
						game_first_frame = 28;
					}
				} else {
					if (game_first_frame == 99) {

						game_first_frame = 28;
					}
				}

			} else {
				if (game_first_frame == 25) {
					int tmprnds = 0;

					while (true) {
						tmprnds = (get_rand() % 7 + 9) % 8;
						if (!((game_first_sel[0] == tmprnds)))
							break;
					}
					game_first_sel[1] = tmprnds;
				} else if (game_first_frame == 27) {
					int tmprnds = 0;

					while (true) {
						tmprnds = (get_rand() % 7 + 9) % 8;
						if (!((game_first_sel[0] == tmprnds)
								|| (game_first_sel[1] == tmprnds)))
							break;
					}
					game_first_sel[2] = tmprnds;
				} else if (game_first_frame == 30) {
					int tmprnds = 0;

					while (true) {
						tmprnds = (get_rand() % 7 + 9) % 8;
						if (!((game_first_sel[0] == tmprnds)
								|| (game_first_sel[1] == tmprnds) 
								|| (game_first_sel[2] == tmprnds)))
							break;
					}
					game_first_sel[3] = tmprnds;
				} else if (game_first_frame == 99) {
					game_first_frame = 30;
				}

			}

			if (game_first_frame == 130) {
				int values = game_first_sel[0];
				int pCount = 0;

				for (int k = 1; k < 4; k++) {
					if (game_first_card[game_first_sel[k]] / 2 > game_first_card[values] / 2) {
						values = game_first_sel[k];
					}
				}

				for (int k = 0; k < 4; k++) {
					if (game_first_card[values] / 2 == game_first_card[game_first_sel[k]] / 2) {
						pCount++;
					}
				}

				if (pCount < 2) {
					game_first_frame = 200;
					playSE(16);
				} else {
					game_first_frame = 300;
				}

			} else if (game_first_frame == 230) {
				int values = game_first_sel[0];
				int fClass = 0;

				for (int k = 1; k < 4; k++) {
					if (game_first_card[game_first_sel[k]] / 2 > game_first_card[values] / 2) {
						values = game_first_sel[k];
						fClass = k;
					}
				}

				game_player_first = fClass;

				game_new();
			} else if (game_first_frame == 330) {
				for (int i = 0; i < 20; i++) {
					game_first_card[i] = i;
				}

				for (int i = 0; i < 20; i++) {
					int idx = get_rand2() % 20;
					int tmp = game_first_card[idx];
					game_first_card[idx] = game_first_card[i];
					game_first_card[i] = tmp;
				}
				game_first_frame = 0;
				for (int k = 0; k < 4; k++) {
					game_first_sel[k] = -1;
				}
				if (game_mode == 0) {
					bluetooth_first_card_state = 0;
					for (int i = 0; i < 5; i++) {
						bluetooth_player_check[i] = false;
					}

					game_status = 16;
				}

			}
		} else {

			if (game_mode == 0 && bluetooth_player_type[4] == 4 && bluetooth_my_type != 2) {
				// enlarged view of own hand and bet buttons
				for (int i = 0; i < game_bet_buttons.length; i++) {
					int bw = game_buttons[i][1].getWidth() * 2 - game_buttons[i][1].getWidth() / 2;
					int bh = game_buttons[i][1].getHeight() * 2 - game_buttons[i][1].getHeight() / 2;
					if (game_bet_buttons[i].enable) {
						gameGraphics.drawScaledImage(game_buttons[i][1], game_bet_buttons[i].x,
								game_bet_buttons[i].y, bw, bh);
					} else {
						gameGraphics.drawScaledImage(game_buttons[i][0], game_bet_buttons[i].x,
								game_bet_buttons[i].y, bw, bh);
					}
				}

				for (int i = 0; i < game_bet_buttons.length; i++) {
					if (game_bet_buttons[i].ani != -1 && game_bet_buttons[i].ani / 2 < 3) {
						Bitmap effect = game_buttons[i][game_bet_buttons[i].ani / 2 + 2];
						int bw = game_buttons[i][1].getWidth() * 2 - game_buttons[i][1].getWidth() / 2;
						int bh = game_buttons[i][1].getHeight() * 2 - game_buttons[i][1].getHeight() / 2;
						int ew = effect.getWidth() * 2 - effect.getWidth() / 2;
						int eh = effect.getHeight() * 2 - effect.getHeight() / 2;
						int tx = game_bet_buttons[i].x + (bw - ew) / 2;
						int ty = game_bet_buttons[i].y + (bh - eh) / 2;
						gameGraphics.drawScaledImage(effect, tx, ty, ew, eh);
						game_bet_buttons[i].ani++;
						if (game_bet_buttons[i].ani / 2 == 3)
							game_bet_buttons[i].ani = -1;
					}
				}

				for (int j = 0; j < 2; j++) {
					gameDeck deck = game_player_deck[PLAYER_ME][j];
					if (deck.exist && deck.visible) {
						if (deck.hide) {
							gameGraphics.drawScaledImage(game_card[20], j * 219 + 34, 27,
									game_card[20].getWidth() * 2, game_card[20].getHeight() * 2);
						} else {
							gameGraphics.drawScaledImage(game_card[deck.card], j * 219 + 34, 27,
									game_card[deck.card].getWidth() * 2,
									game_card[deck.card].getHeight() * 2);
						}
					}
				}

				gameGraphics.drawImage(game_ui[0], 149, 376);
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText(16, money2str(player_bet_show, 13), 211, 388, 4);
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText("보유금:" + money2str(game_user_money[PLAYER_ME]), nwScreen / 2, 418, 1);

				int my_order = get_player_order(PLAYER_ME);
				if (my_order != 0) {
					gameGraphics.drawImage(game_ui[14], 0, 281);
					gameGraphics.drawStrokeText(40, game_order_str[my_order], 18, 287, -16777216, -1, 0);
				}

				if (game_bet_enable && !game_item_use) {
					if (item_key_tick % 6 < 3) {
						if (game_item_shop_touch)
							gameGraphics.drawImage(game_ui[17], 360, 359);
						else
							gameGraphics.drawImage(game_ui[16], 360, 359);
					}
				} else if (!game_bet_enable && !game_item_use && game_status >= 1) {
					gameGraphics.drawImage(game_ui[16], 360, 359);
				}
				if (game_item_use && game_item_use_idx == 2) {
					gameGraphics.drawImageAlpha(game_item_img[0], 375, 360, 99, 95, 125);
				}
			} else {
				gameGraphics.drawImage(game_bet_floar, 0, 164);

				for (int i = 0; i < game_bet_buttons.length; i++) {
					if (game_bet_buttons[i].enable)
						gameGraphics.drawImage(game_buttons[i][1], game_bet_buttons[i].x, game_bet_buttons[i].y);
					else
						gameGraphics.drawImage(game_buttons[i][0], game_bet_buttons[i].x, game_bet_buttons[i].y);
				}

				for (int i = 0; i < game_bet_buttons.length; i++) {
					if (game_bet_buttons[i].ani != -1 && game_bet_buttons[i].ani / 2 < 3) {
						Bitmap effect = game_buttons[i][game_bet_buttons[i].ani / 2 + 2];
						int tx = game_bet_buttons[i].x + (game_buttons[i][1].getWidth() - effect.getWidth()) / 2;
						int ty = game_bet_buttons[i].y + (game_buttons[i][1].getHeight() - effect.getHeight()) / 2;
						gameGraphics.drawImage(effect, tx, ty);
						game_bet_buttons[i].ani++;
						if (game_bet_buttons[i].ani / 2 == 3)
							game_bet_buttons[i].ani = -1;
					}
				}

				int player2_mission_x = 0;
				for (int i = 0; i < 4; i++) {
					for (int j = 0; j < 2; j++) {
						gameDeck deck = game_player_deck[(PLAYER_ME + i) % 4][j];
						if (deck.exist && deck.visible) {
							Bitmap card;
							if (deck.hide) {
								// folded players show a different card back
								if (game_die[(PLAYER_ME + i) % 4] == 0)
									card = game_card[20];
								else
									card = game_card[21];
							} else {
								card = game_card[deck.card];
							}

							if (i == 1) {
								gameGraphics.drawRotationImage(card, game_deck_pos[i][j * 2],
										game_deck_pos[i][j * 2 + 1], 89, 58, 270.0);
							} else if (i == 3) {
								gameGraphics.drawRotationImage(card, game_deck_pos[i][j * 2],
										game_deck_pos[i][j * 2 + 1], 89, 58, 90.0);
							} else if (i == 2) {
								gameGraphics.drawRotationImage(card, game_deck_pos[i][j * 2] - player2_mission_x,
										game_deck_pos[i][j * 2 + 1], 58, 89, 0.0);
							} else {
								gameGraphics.drawImage(card, game_deck_pos[i][j * 2], game_deck_pos[i][j * 2 + 1]);
							}
						}
					}
				}

				gameGraphics.drawImage(game_ui[1], 144, 115);
				gameGraphics.setColor(245, 244, 3);
				gameGraphics.drawText(16, money2str(game_bet_total - game_minuse_money[0] - game_minuse_money[1]
						- game_minuse_money[2] - game_minuse_money[3] + game_result_bonus, 13), 205, 127, 4);
				gameGraphics.drawImage(game_ui[0], 143, 472);
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText(16, money2str(player_bet_show, 13), 205, 484, 4);
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.setColor(255, 243, 165);

				// player across the table
				boolean across_turn;
				if (game_mode == 0)
					across_turn = (PLAYER_ME + 2) % 4 == game_bet_player;
				else
					across_turn = 2 == game_bet_player;
				if (across_turn && game_status != 5 && game_status != 1 && game_status != 11 && game_status != 6) {
					gameGraphics.drawImage(game_ui[18], 289, 8);
					gameGraphics.setColor(0, 0, 0);
				} else {
					gameGraphics.drawImage(game_ui[15], 289, 8);
					gameGraphics.setColor(255, 243, 165);
				}
				if (game_mode == 0)
					gameGraphics.drawText(bluetooth_id_String(bluetooth_player_id[(PLAYER_ME + 2) % 4], 8), 355, 12, 1);
				else
					gameGraphics.drawText(bluetooth_player_id[2], 355, 12, 1);
				gameGraphics.setColor(0, 0, 0);
				gameGraphics.drawText(14, "" + money2str(game_user_money[(PLAYER_ME + 2) % 4]), 355, 48, 1);

				// side players: the info panel is drawn off-screen and rotated
				game_user_info = Bitmap.createBitmap(133, 93, Bitmap.Config.ARGB_8888);
				Canvas f = new Canvas(game_user_info);
				for (int side = 1; side <= 3; side += 2) {
					int player = (PLAYER_ME + side) % 4;
					gameGraphics.setColor(255, 243, 165);
					boolean side_turn;
					if (game_mode == 0)
						side_turn = player == game_bet_player;
					else
						side_turn = side == game_bet_player;
					if (side_turn && game_status != 5 && game_status != 1 && game_status != 11 && game_status != 6) {
						f.drawBitmap(game_ui[18], new Rect(0, 0, 133, 93), new Rect(0, 0, 133, 93), null);
						gameGraphics.setColor(0, 0, 0);
					} else {
						f.drawBitmap(game_ui[15], new Rect(0, 0, 133, 93), new Rect(0, 0, 133, 93), null);
						gameGraphics.setColor(255, 243, 165);
					}
					if (game_mode == 0)
						gameGraphics.drawTextCanvas(f, 20, bluetooth_id_String(bluetooth_player_id[player], 8), 66, 4, 1);
					else
						gameGraphics.drawTextCanvas(f, 20, bluetooth_player_id[side], 66, 4, 1);
					gameGraphics.setColor(0, 0, 0);
					gameGraphics.drawTextCanvas(f, 14, "" + money2str(game_user_money[player]), 66, 40, 1);
					if (side == 1)
						gameGraphics.drawRotationImage(game_user_info, 375, 258, 93, 133, 270.0);
					else
						gameGraphics.drawRotationImage(game_user_info, 10, 139, 93, 133, 90.0);
				}
				game_user_info = null;

				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText("보유금:" + money2str(game_user_money[PLAYER_ME]), nwScreen / 2, 505, 1);

				if (game_mode == 0) {
					if (bluetooth_mission == 1) {
						gameGraphics.drawImage(game_ui[2], 2, 4);
						if (game_mission_type >= 0 && game_mission != null)
							gameGraphics.drawImage(game_mission, 14, 30);
					}
				} else if (option_mission) {
					gameGraphics.drawImage(game_ui[2], 2, 4);
					if (game_mission_type >= 0 && game_mission != null)
						gameGraphics.drawImage(game_mission, 14, 30);
				}

				if (game_bet_enable && !game_item_use) {
					if (item_key_tick % 6 < 3) {
						if (game_item_shop_touch)
							gameGraphics.drawImage(game_ui[17], 360, 436);
						else
							gameGraphics.drawImage(game_ui[16], 360, 436);
					}
				} else if (!game_bet_enable && !game_item_use && game_status >= 1) {
					gameGraphics.drawImage(game_ui[16], 360, 436);
				}
				if (game_item_use && game_item_use_idx == 2) {
					gameGraphics.drawImageAlpha(game_item_img[0], 375, 437, 99, 95, 125);
				}

				int my_order = get_player_order(PLAYER_ME);
				if (my_order != 0) {
					gameGraphics.drawImage(game_ui[14], 0, 651);
					gameGraphics.drawStrokeText(40, game_order_str[my_order], 18, 657, -16777216, -1, 0);
				}
				my_order = get_player_order((PLAYER_ME + 1) % 4);
				if (my_order != 0) {
					gameGraphics.drawImage(game_ui[9], 269, 193);
					gameGraphics.drawStrokeText(40, game_order_str[my_order], 464, 199, -16777216, -1, 2);
				}
				my_order = get_player_order((PLAYER_ME + 2) % 4);
				if (my_order != 0) {
					gameGraphics.drawImage(game_ui[9], 79, 39);
					gameGraphics.drawStrokeText(40, game_order_str[my_order], 274, 45, -16777216, -1, 2);
				}
				my_order = get_player_order((PLAYER_ME + 3) % 4);
				if (my_order != 0) {
					gameGraphics.drawImage(game_ui[14], 0, 337);
					gameGraphics.drawStrokeText(40, game_order_str[my_order], 18, 342, -16777216, -1, 0);
				}
			}
		}

		if (gamemenu_release) {
			gamemenu_exit();
			gamemenu_release = false;
		}

		if (game_menu && game_menu_img != null) {
			gameGraphics.setColor(0, 0, 0);

			gameGraphics.fillRectAlpha(0, 0, nwScreen, nhScreen, 128);

			gameGraphics.drawImage(game_menu_img[0], 29, 182);

			if (game_menu_page == 0) {
				int i;

				for (i = 0; i < game_menu_buttons.length; i++) {
					if (game_menu_buttons[i].ani < 0) {
						gameGraphics.drawImage(game_menu_img[i * 2 + 1],
								game_menu_buttons[i].x, game_menu_buttons[i].y);
					} else {
						gameGraphics.drawImage(game_menu_img[i * 2 + 2],
								game_menu_buttons[i].x, game_menu_buttons[i].y);
						game_menu_buttons[i].ani++;
						if (game_menu_buttons[i].ani == 7) {
							game_menu_buttons[i].init();
							switch (i) {
							case 0:
								gamemenu_exit();
								game_menu = false;
								return;
							case 1:

								game_menu_page = 3;
								gametip_ui = new Bitmap[22];
								for (i = 0; i < gametip_ui.length; i++) {
									gametip_ui[i] = gameRes
											.loadImage(R.drawable.tips00_bg
													+ i);
								}

								gametip_ui[gametip_ui.length - 1] = gameRes
										.loadImage(R.drawable.grade_info);

								updown_button = new suttaButton[2];
								updown_button[0] = new suttaButton(425, 198);
								updown_button[0].init();
								updown_button[1] = new suttaButton(425, 541);
								updown_button[1].init();

								break;
							case 2:
								game_menu_page = 2;
								option_mission_fail = false;
								setting_ui = new Bitmap[16];
								for (i = 0; i < setting_ui.length; i++) {
									setting_ui[i] = gameRes
											.loadImage(R.drawable.option00
													+ i);
								}
								main_status = 0;
								break;
							case 3:

								exitGame();
								break;
							}
						}
					}
				}
				if (game_menu_buttons != null) {
					for (i = 0; i < game_menu_buttons.length; i++) {
						if ((i < 5 && game_menu_buttons[i].ani != -1)
								&& (game_menu_buttons[i].ani / 2 < 3)) {
							int tx = game_menu_buttons[i].x
									+ (game_menu_img[i * 2 + 1].getWidth() - game_menu_img[game_menu_buttons[i].ani / 2
											+ 11]
											.getWidth()) / 2;
							int ty = game_menu_buttons[i].y
									+ (game_menu_img[i * 2 + 1].getHeight() - game_menu_img[game_menu_buttons[i].ani / 2
											+ 11]
											.getHeight()) / 2;

							gameGraphics.drawImage(game_menu_img[game_menu_buttons[i].ani / 2 + 11], tx, ty);
						}
					}
				}
			} else if (game_menu_page == 1) {
				gameGraphics.drawImage(mystatus_ui[0], 147, 133);
				gameGraphics.drawImage(mystatus_ui[2], 75, 217);
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText(26, mystatus_winlose(),
						nwScreen / 2, 250, 1);
				gameGraphics.drawImage(mystatus_ui[3], 75, 301);
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText(26, "파산횟수: "
						+ Integer.toString(user_nomoney), nwScreen / 2, 334,
						1);
				gameGraphics.drawImage(mystatus_ui[1], 75, 381);
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText(26, "보유금액: "
						+ money2str(user_money), nwScreen / 2, 414,
						1);
				gameGraphics.drawImage(mystatus_ui[4], 75, 465);
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText(26, "Point: "
						+ Integer.toString(user_point), nwScreen / 2, 498,
						1);

				gameGraphics.drawImage(game_menu_img[14], 179, 604);

			} else if (game_menu_page == 2) {

				setting_draw(1);
			} else if (game_menu_page == 3) {

				gameGraphics.drawImage(gametip_ui[0], 147, 168);
				if (gametip_page < 2) {
					gameGraphics.drawImage(gametip_ui[6], 42, 222);
					gameGraphics.setColor(0, 0, 0);
					for (int i = 0; i < 8; i++) {
						if (gametip_page * 8 + i < gametip_str.length)
							gameGraphics.drawText(25,
									gametip_str[gametip_page * 8 + i], 50,
									342 + i * 30, 0);
					}
				} else if (gametip_page <= 5) {
					gameGraphics.drawImage(gametip_ui[1], 201, 209);
					for (int i = 0; i < 4; i++) {
						int idx = (gametip_page - 2) * 4 + i;
						if (idx < 14)
							gameGraphics.drawImage(gametip_ui[7 + idx], 69,
									244 + i * 75);
					}

				} else if (gametip_page == 6) {
					gameGraphics.drawImage(gametip_ui[gametip_ui.length - 1],
							50, 259);
				}
				int i;
				for (i = 0; i < updown_button.length; i++) {
					if (updown_button[i].ani < 0) {
						gameGraphics.drawImage(gametip_ui[i * 2 + 2],
								updown_button[i].x, updown_button[i].y);
					} else {
						gameGraphics.drawImage(gametip_ui[i * 2 + 3],
								updown_button[i].x - 10, updown_button[i].y - 5 - i
										* 3);
						updown_button[i].ani++;
						if (updown_button[i].ani == 5) {
							updown_button[i].init();
							if (i == 0) {
								if (gametip_page > 0)
									gametip_page--;
							} else {
								if (gametip_page < 6)
									gametip_page++;
							}
						}
					}
				}
			}
		} else {

			if (!game_item && game_item_process) {
				game_item_process_frame++;

				if (game_item_process_frame == 5) {

					playSE(24);

				}

				if (game_item_process_frame == 2) {
					game_item_img[1] = null;
					if (game_item_index == 3) {
						for (int i = 0; i < 5; i++) {
							bluetooth_player_check[i] = false;
						}
					}
				}

				if (game_item_process_frame > 3 && game_item_process_frame < 18) {
					if (game_item_img[3] == null) {
						if (game_item_index == 0) {
							game_item_img[1] = gameRes
									.loadImage(R.drawable.sicon_00);
						} else if (game_item_index == 1) {
							game_item_img[1] = gameRes
									.loadImage(R.drawable.sicon_01);
						} else if (game_item_index == 2) {
							game_item_img[1] = gameRes
									.loadImage(R.drawable.sicon_02);
						} else if (game_item_index == 3) {
							game_item_img[1] = gameRes
									.loadImage(R.drawable.sicon_03);
						} else if (game_item_index == 4) {
							game_item_img[1] = gameRes
									.loadImage(R.drawable.sicon_04);
						}

					}
					if (game_item_img[2] == null) {
						for (int i = 0; i < 6; i++)
							game_item_img[i + 2] = gameRes.loadImage(R.drawable.startenter00 + i);
					}

					gameGraphics.drawImage(game_item_img[1], 191, 303);
				}

				if (game_item_process_frame > 6 && game_item_process_frame < 13) {
					gameGraphics.drawImage( game_item_img[(game_item_process_frame - 7) + 2], 124, 269);
				}

				if (game_item_process_frame > 19) {
					if (game_item_img[1] != null)
						game_item_img[1] = null;
					if (game_item_img[2] != null) {
						for (int i = 0; i < 6; i++)
							game_item_img[i + 2] = null;
					}

					if (game_item_index == 4) {
						for (int l = 1; l < 4; l++) {
							if (game_die[(PLAYER_ME + l) % 4] == 0) {
								game_player_deck[(PLAYER_ME + l) % 4][0].hide = false;
							}
						}
						game_item_process = false;
						game_item_process_frame = 0;
					} else if (game_item_index == 3) {
						game_item_process = false;
						game_item_process_frame = 0;

						game_bet_total = 0;
						for (int i = 0; i < 4; i++) {
							if (game_die[i] != 2) {
								game_user_money[i] += game_bet_user[i]
										- game_minuse_money[i];
								game_die[i] = 0;
							}
							game_minuse_money[i] = 0;
						}
						if (game_result != null) {
							game_result = null;
						}
						if (game_mode == 0) {
							game_bet_disable();
							game_new_remote();
							if (bluetooth_my_index == 0) {
								game_receive_start(0);
							} else {
								send(bluetooth_player_connect_id[0],
										6,
										"" + bluetooth_my_index);
							}
						} else {
							game_bet_disable();
							game_new();
						}

					} else if (game_item_index == 2) {

						game_item_process = false;
						game_item_process_frame = 0;
						if (game_result != null) {
							game_result = null;
						}

					} else if (game_item_index == 1) {
						game_item_process = false;
						game_item_process_frame = 0;

						if (game_result != null) {
							game_result = null;
						}
						game_status = 1;
						game_split_work = 1;
						game_split_target = game_item_use_player;
						game_split_frame = 0;
						if (game_card_index <= 1)
							item_card_index = 0;
						else
							item_card_index = 1;

					} else if (game_item_index == 0) {
						game_item_process = false;
						game_item_process_frame = 0;

						if (game_result != null) {
							game_result = null;
						}

						item_card_index = 0;
						game_status = 1;
						game_split_work = 1;
						game_split_target = game_item_use_player;
						game_split_frame = 0;
					}
					game_item_use_idx = game_item_index;
					game_item_use = true;
				}

			}

			switch (game_status) {

			case 1: // card split ani

				switch (game_split_work) {

				case 0:

					if (game_split_frame == 40) {
						game_split_work = 1;
						game_split_target = game_player_first;

						play_all_go = false;
						for (int i = 0; i < 5; i++) {
							bluetooth_player_check_twopae[i] = false;
						}
						for (int i = 0; i < 4; i++) {
							bluetooth_player_check[i] = false;
							bluetooth_player_check_1[i] = false;
						}

						do {
							game_split_target = (game_split_target + 1) % 4;
							if (game_die[game_split_target] == 0) {
								break;
							}
						} while (true);

						game_split_frame = 0;
					}

					if (game_mode == 0 && bluetooth_player_type[4] == 4 && bluetooth_my_type != 2) {

					} else {

						if (game_split_frame == 10 || game_split_frame == 23
								|| game_split_frame == 29
								|| game_split_frame == 35) {
							game_split_num = get_rand() % 10 + 5;
						}

						if (game_split_frame / 10 == 1
								|| game_split_frame / (3) == 8
								|| game_split_frame / (3) == 10
								|| game_split_frame / (3) == 12) {
							for (int i = 0; i < game_split_num / 2; i++) {
								gameGraphics.drawImage(game_card[20], i + 205, 300 - i);
							}

							for (int i = (game_split_num / 2); i < 10; i++) {
								gameGraphics.drawImage(game_card[20], i + 240, 335 - i);
							}
						} else {

							if (game_split_frame == 20
									|| game_split_frame == 27
									|| game_split_frame == 33)
								playSE(1);

							for (int i = 0; i < 10; i++) {
								gameGraphics.drawImage(game_card[20], i + 205, 300 - i);
							}

						}

					}
					break;
				case 1:
					if (game_split_frame == 10) {

						if (game_item_use
								&& (game_item_use_idx == 0 || game_item_use_idx == 1)) {

							if (game_mode == 0 && bluetooth_player_type[4] == 4 && bluetooth_my_type == 2)
								game_player_deck[game_split_target][item_card_index]
										.set_hide_card(get_next_card());
							else {
								if (game_split_target == PLAYER_ME && item_card_index < 1)
									game_player_deck[game_split_target][item_card_index]
											.set_card(get_next_card());

								else
									game_player_deck[game_split_target][item_card_index]
											.set_hide_card(get_next_card());
							}
						} else {
							if (game_split_target == PLAYER_ME && game_card_index < 1)
								game_player_deck[game_split_target][game_card_index]
										.set_card(get_next_card());
							else
								game_player_deck[game_split_target][game_card_index]
										.set_hide_card(get_next_card());
						}

						if (game_item_use
								&& (game_item_use_idx == 0 || game_item_use_idx == 1)) {
							item_card_index++;
							if (item_card_index == 2) {
								if (game_item_use_player == PLAYER_ME) {

									if (game_mode == 0 && bluetooth_player_type[4] == 4 && bluetooth_my_type == 2) {
										game_status = 8;
										game_item_use_idx = -1;
									} else {
										game_check_card = new Bitmap[2]; // 카드 오픈시에 쓰일
																			// 카드 그림
										game_check_card[0] = gameRes.loadImage(R.drawable.card00 + game_player_deck[PLAYER_ME][0].card);
										game_check_card[1] = gameRes.loadImage( R.drawable.card00 + game_player_deck[PLAYER_ME][1].card);

										game_status = 2;

										playSE(10);
										game_check_pos = 0;
										game_check_frame = 0;
									}
								} else {
									game_status = 8;
									game_item_use_idx = -1;
								}
							} else if (item_card_index < game_card_index) {
								game_status = 1;
								game_split_work = 1;
								game_split_target = game_item_use_player;
								game_split_frame = 0;
							} else {
								System.out.println("@@@"
										+ " game_item_use_player  = "
										+ game_item_use_player);
								if (game_item_use_player == PLAYER_ME) {

									if (game_mode == 0 && bluetooth_player_type[4] == 4 && bluetooth_my_type == 2) {
										game_status = 8;
									} else {
										game_status = 4;
									}

								} else {
									game_status = 8;
								}
								game_item_use_idx = -1;
							}

						} else {
							if (game_split_target != game_player_first) {
								boolean end_turn = false;
								do {
									game_split_target = (game_split_target + 1) % 4;
									if (game_die[game_split_target] == 0
											|| game_split_target == game_player_first) {
										break;
									}
								} while (true);
								if (game_split_target == game_player_first
										&& game_die[game_split_target] != 0) {
									end_turn = true;
								}
								if (end_turn) {
									game_card_index++;
									if (game_card_index == 2) {

										if (game_die[PLAYER_ME] == 0) {
											game_check_card = new Bitmap[2]; // 카드 오픈시에 쓰일
																				// 카드 그림
											game_check_card[0] = gameRes.loadImage(R.drawable.card00 + game_player_deck[PLAYER_ME][0].card);
											game_check_card[1] = gameRes.loadImage(R.drawable.card00 + game_player_deck[PLAYER_ME][1].card);

											game_status = 2;
											playSE(10);
											game_check_pos = 0;
											game_check_frame = 0;
										} else {
											if (game_mode == 0) {
												game_status = 15;
												cardcheck_complete = false;
												if(bluetooth_my_type == 0)
													card_open_check(0);
												else
													send(bluetooth_player_connect_id[0],
															29,bluetooth_my_index+",");
											} else {

												game_status = 4;
												game_bet_init();
											}
										}

									} else {



										if (game_regame_flag) {
											game_split_start();
										} else {
											if (game_mode == 0) {
												
												game_status = 12;
												play_all_go_timer = 0;

												if(bluetooth_my_index == 0)
													bet_ready_check(0);
												else
													send(bluetooth_player_connect_id[0],16, ""+ bluetooth_my_index);

											} else {

												game_status = 4;
												game_bet_init();

											}

										}

									}

								}
								game_split_frame = 0;
							} else {
								game_card_index++;
								if (game_card_index == 2) {

									if (game_die[PLAYER_ME] == 0) {
										game_check_card = new Bitmap[2]; // 카드 오픈시에 쓰일
																			// 카드 그림
										game_check_card[0] = gameRes.loadImage(R.drawable.card00 + game_player_deck[PLAYER_ME][0].card);
										game_check_card[1] = gameRes.loadImage(R.drawable.card00 + game_player_deck[PLAYER_ME][1].card);

										game_status = 2;
										playSE(10);
										game_check_pos = 0;
										game_check_frame = 0;
									} else {

										if (game_mode == 0) {
											game_status = 15;
											cardcheck_complete = false;
											if(bluetooth_my_type == 0)
												card_open_check(0);
											else
												send(bluetooth_player_connect_id[0],
														29,bluetooth_my_index+",");
										} else {
											game_status = 4;
											game_bet_init();
										}

									}

								} else {

									if (game_regame_flag) {
										game_split_start();
									} else {
										if (game_mode == 0) {
											game_status = 12;
											play_all_go_timer = 0;

											if(bluetooth_my_index == 0)
												bet_ready_check(0);
											else
												send(bluetooth_player_connect_id[0], 16, ""+ bluetooth_my_index);

										} else {

											game_status = 4;
											game_bet_init();
										}
									}

								}

							}
						}

					}
					if (game_mode != 0 || bluetooth_player_type[4] != 4 || bluetooth_my_type == 2) {
						for (int i = 0; i < 10; i++) {
							gameGraphics.drawImage(game_card[20], i + 205, 300 - i);
						}
					}
					int card_tmp_idx ;
					int tCard_idx ;
					if (game_mode == 0 && bluetooth_player_type[4] == 4 && bluetooth_my_type != 2) {
						if(game_status == 1 && game_split_target == PLAYER_ME) {
							if (game_item_use && (game_item_use_idx == 0 || game_item_use_idx == 1) && regame_itemuse_check == false) {
								card_tmp_idx = item_card_index;
							} else {
								card_tmp_idx = game_card_index;
							}
							double angle = Math.PI * (game_split_frame) / (10);
							tCard_idx = (4 - ((PLAYER_ME - game_split_target))) % 4;
							int y = (((game_deck_pos[tCard_idx][(card_tmp_idx) * 2 + 1]+200) - 300) * game_split_frame) / 10 - 300;
							int x = ((game_deck_pos[tCard_idx][(card_tmp_idx) * 2]+50) - 205) * game_split_frame / 10 + 205;
							gameGraphics.drawRotateImage(game_card[20], x, y, angle);

							if (game_split_frame == 1) {

								playSE(2);

							}
						}
					} else {

						if (game_status == 1) {
							if (game_item_use && (game_item_use_idx == 0|| game_item_use_idx == 1) && regame_itemuse_check == false) {
								card_tmp_idx = item_card_index;
							} else {
								card_tmp_idx = game_card_index;
							}
						System.out.println("@item_card_index ="+ item_card_index);
						System.out.println("@game_card_index ="+ game_card_index);
						System.out.println("@card_tmp_idx ="+ card_tmp_idx);
							double angle = Math.PI * (game_split_frame) / (10);
							tCard_idx = (4 - ((PLAYER_ME - game_split_target))) % 4;
							int y = ((game_deck_pos[tCard_idx][(card_tmp_idx) * 2 + 1])- 300) * game_split_frame / 10 + 300;
							System.out.println("@tCard_idx =" + tCard_idx);
							int x;
							if (game_mode == 0) {
								if (game_split_target == 2 && bluetooth_mission == 0)
									x = ((game_deck_pos[tCard_idx][(card_tmp_idx) * 2]- 55) - 205) * game_split_frame / 10 + 205;
								else
									x = ((game_deck_pos[tCard_idx][(card_tmp_idx) * 2])- 205) * game_split_frame / 10 + 205;
							} else {
								if (game_split_target == 2 && option_mission == false)
									x = ((game_deck_pos[tCard_idx][(card_tmp_idx) * 2]- 55) - 205) * game_split_frame / 10 + 205;
								else
									x = ((game_deck_pos[tCard_idx][(card_tmp_idx) * 2])- 205) * game_split_frame / 10 + 205;

							}
							gameGraphics.drawRotateImage(game_card[20], x, y,angle);

							if (game_split_frame == 1) {
								playSE(2);
							}

						}

					}
					break;
				}
				game_split_frame++;
				break;
			case 2:
			case 3:// card open ani

				if (game_check_pos >= (game_check_card[1].getHeight() * 2 / 3 - 10)) {
					game_status = 10;
					game_myorder_frame = 0;
					Sound.stopAllSound();
					game_player_deck[PLAYER_ME][1].open();
					load_order_effect();
				} else if (!game_check_active
						&& (game_check_pos > 0 && game_check_pos < (game_check_card[1].getHeight() / 3 - 10))) {

					game_check_pos -= 10;
					if (game_check_pos < 0)
						game_check_pos = 0;
				} else if (game_status == 3) {
					game_check_pos += game_open_speed;
				}

				gameGraphics.setColor(0, 0, 0);

				gameGraphics.fillRectAlpha(0, 0, nwScreen, nhScreen, 128);

				gameGraphics.drawImage(game_check_card[1], (nwScreen - game_check_card[1].getWidth()) / 2, 150);
				gameGraphics.drawImage(game_check_card[0], (nwScreen - game_check_card[1].getWidth()) / 2, 160 + game_check_pos);

				if (game_check_pos < (game_check_card[1].getHeight() / 2 - 10)) {
					if ((game_check_frame % 20) < 10) {
						gameGraphics.drawImage(game_ui[8], 400, 465
								+ ((game_check_frame % 20) * 10));
					}
				
					if (game_check_frame < (24 * 5 + 4)
							&& (!(game_check_frame % 24 != 8)) && option_vib) {
						playVib(100);
					}
				}

				game_check_frame++;

				if (game_status == 4) {
					game_check_card = null;
				}

				break;

			case 4: // bet start
				int m_x = 0;

				if (game_mode == 0) {

					if (bluetooth_mission == 0)
						m_x = 55;
				} else {
					if (option_mission == false)
						m_x = 55;
				}

				if (game_bet_frame < 0)
					break;
				if (game_bet_frame < 2) {

					if (!(game_mode == 0 && bluetooth_player_type[4] == 4 && bluetooth_my_type != 2)) {
						if (game_bet_player == PLAYER_ME) {
							if (game_bet_money > 0	&& game_user_money[PLAYER_ME] == 0) {
								if (game_bet_frame == 0)
									gameGraphics.drawImage(game_bet[10], 17, 469);
								else if (game_bet_frame == 1)
									gameGraphics.drawImage(game_bet[11], 8, 437);
							} else {
								if (game_bet_frame == 0)
									gameGraphics.drawImage(game_bet[0], 17, 469);
								else if (game_bet_frame == 1) {
									gameGraphics.drawImage(game_bet[1],	8, 437);
									game_draw_bet_dialog(73, 453,game_bet_ani, game_bet_frame, 0);
								}
							}

						} else if (game_bet_player == ((PLAYER_ME + 1) % 4)) {
							if (game_bet_money > 0 && game_user_money[(PLAYER_ME + 1) % 4] == 0) {
								if (game_bet_frame == 0)
									gameGraphics.drawImage(game_bet[10], 307, 200);
								else if (game_bet_frame == 1)
									gameGraphics.drawImage(game_bet[11], 298, 168);
							} else {
								if (game_bet_frame == 0)
									gameGraphics.drawImage(game_bet[0], 349, 236);
								else if (game_bet_frame == 1) {
									gameGraphics.drawImage(game_bet[1],	340, 204);

									game_draw_bet_dialog(405, 220,
											game_bet_ani, game_bet_frame, 0);
								}
							}
						} else if (game_bet_player == ((PLAYER_ME + 2) % 4)) {
							if (game_bet_money > 0 && game_user_money[(PLAYER_ME + 2) % 4] == 0) {
								if (game_bet_frame == 0)
									gameGraphics.drawImage(game_bet[12], 242 - m_x, 104);
								else if (game_bet_frame == 1)
									gameGraphics.drawImage(game_bet[13], 214 - m_x, 104);
							} else {
								if (game_bet_frame == 0) {
									gameGraphics.drawImage(game_bet[2], 242 - m_x, 104);
								} else if (game_bet_frame == 1) {
									gameGraphics.drawImage(game_bet[3], 214 - m_x, 103);
									game_draw_bet_dialog(274 - m_x, 141,game_bet_ani, game_bet_frame, 0);
								}
							}
						} else if (game_bet_player == ((PLAYER_ME + 3) % 4)) {
							if (game_bet_money > 0 && game_user_money[(PLAYER_ME + 3) % 4] == 0) {
								if (game_bet_frame == 0)
									gameGraphics.drawImage(game_bet[10], 12, 200);
								else if (game_bet_frame == 1)
									gameGraphics.drawImage(game_bet[11], 3, 168);
							} else {
								if (game_bet_frame == 0)
									gameGraphics.drawImage(game_bet[0], 15,	236);
								else if (game_bet_frame == 1) {
									gameGraphics.drawImage(game_bet[1],	6, 204);

									game_draw_bet_dialog(71, 220, game_bet_ani, game_bet_frame, 0);
								}
							}
						}
					}

					if (game_bet_frame == 1) {
						if (game_bet_money > 0
								&& game_user_money[game_bet_player] == 0) {
							playSE(15);
						} else {

							if (game_mode == 0 && bluetooth_player_type[4] == 4 && bluetooth_my_type != 2) {
								if (game_bet_player == PLAYER_ME) {

									switch (game_bet_ani) {
									case 0:
										playSE(4);
										break;
									case 1:
										playSE(5);
										break;
									case 2:
										playSE(6);
										break;
									case 3:
										playSE(7);
										break;
									case 4:
										playSE(8);
										break;
									case 5:
										playSE(9);
										break;
									}

								}

							} else {
								switch (game_bet_ani) {
								case 0:
									playSE(4);
									break;
								case 1:
									playSE(5);
									break;
								case 2:
									playSE(6);
									break;
								case 3:
									playSE(7);
									break;
								case 4:
									playSE(8);
									break;
								case 5:
									playSE(9);
									break;
								}

							}

						}
					}
				} else if (game_bet_frame < 10) {

					if (!(game_mode == 0 && bluetooth_player_type[4] == 4 && bluetooth_my_type != 2)) {
					

						if (game_bet_money > 0
								&& game_user_money[game_bet_player] == 0) {
							if (game_bet_player == PLAYER_ME) {
								gameGraphics.drawImage(game_bet[11], 8, 437);
							} else if (game_bet_player == ((PLAYER_ME + 1) % 4)) {
								gameGraphics.drawImage(game_bet[11], 298, 168);
							} else if (game_bet_player == ((PLAYER_ME + 2) % 4)) {
								gameGraphics.drawImage(game_bet[13], 214 - m_x, 104);
							} else if (game_bet_player == ((PLAYER_ME + 3) % 4)) {
								gameGraphics.drawImage(game_bet[11], 3, 168);
							}
						} else {

							if (game_bet_player == PLAYER_ME) {
								gameGraphics.drawImage(game_bet[1], 8, 437);
								game_draw_bet_dialog(73, 453, game_bet_ani,game_bet_frame, 0);
							} else if (game_bet_player == ((PLAYER_ME + 1) % 4)) {
								gameGraphics.drawImage(game_bet[1], 340, 204);

								game_draw_bet_dialog(405, 220, game_bet_ani, game_bet_frame, 0);
							} else if (game_bet_player == ((PLAYER_ME + 2) % 4)) {
								gameGraphics.drawImage(game_bet[3], 214 - m_x,	103);
								game_draw_bet_dialog(274 - m_x, 141,game_bet_ani, game_bet_frame, 0);
							} else if (game_bet_player == ((PLAYER_ME + 3) % 4)) {
								gameGraphics.drawImage(game_bet[1], 6, 204);
								game_draw_bet_dialog(71, 220, game_bet_ani, game_bet_frame, 0);
							}

						}

						boolean money = false;


						for (int i = 0; i < game_bet_move_money.length; i++) {
							if (game_bet_move_money[i].type >= 0) {
								int tx = game_bet_move_money[i].x
										+ (game_bet_move_money[i].x2 - game_bet_move_money[i].x)
										* ((game_bet_frame) - 2) / 8;
								int ty = game_bet_move_money[i].y
										+ (game_bet_move_money[i].y2 - game_bet_move_money[i].y)
										* ((game_bet_frame) - 2) / 8;
								gameGraphics.drawRotateImage(	game_money[game_bet_move_money[i].type], tx, ty,game_bet_move_money[i].angle);
								money = true;
							}

						}
						if (game_bet_frame == 3 && money == true) {
							
							playSE(12);
						}

						if (game_bet_ani == 5
								&& game_bet_player == PLAYER_ME) {
							for (int i = 0; i < 2; i++) {
								if (game_player_deck[PLAYER_ME][i].exist) {
									if (game_bet_frame == 2) {
										game_player_deck[PLAYER_ME][i].visible = false;
									} else if (game_bet_frame == 3) {
										gameGraphics.drawImage(game_ui[6], game_deck_pos[0][i * 2]
														+ 24, game_deck_pos[0][i * 2 + 1] - 14);
									} else if (game_bet_frame == 4) {
										gameGraphics.drawImage(game_ui[7], game_deck_pos[0][i * 2]
														+ 43, game_deck_pos[0][i * 2 + 1] - 1);
									} else if (game_bet_frame == 5) {
										game_player_deck[PLAYER_ME][i].visible = true;
										game_player_deck[PLAYER_ME][i].hide = true;
										gameGraphics.drawImage(game_card[20], game_deck_pos[0][i * 2],
														game_deck_pos[0][i * 2 + 1]);
									}
								}
							}

						}
					
					} else {
						if (game_bet_ani == 5	&& game_bet_player == PLAYER_ME) {
							for (int i = 0; i < 2; i++) {
								if (game_player_deck[PLAYER_ME][i].exist) {
									if (game_bet_frame == 2) {
										game_player_deck[PLAYER_ME][i].visible = false;
									} else if (game_bet_frame == 3) {
										gameGraphics.drawScaledImage(game_ui[6], (i * 219 + 34) + 24, -1,
															game_ui[6].getWidth() * 2,
															game_ui[6].getHeight() * 2);
									} else if (game_bet_frame == 4) {
										gameGraphics.drawScaledImage(game_ui[7], (i * 219 + 34) + 43, 25,
															game_ui[7].getWidth() * 2,
															game_ui[7].getHeight() * 2);
									} else if (game_bet_frame == 5) {
										game_player_deck[PLAYER_ME][i].visible = true;
										game_player_deck[PLAYER_ME][i].hide = true;
										gameGraphics.drawScaledImage(game_card[20], i * 219 + 34, 27,
															game_card[20].getWidth() * 2,
															game_card[20].getHeight() * 2);
									}
								}
							}

						}
					}
				}
				game_bet_frame++;
				if (game_bet_frame == 10) {
					game_bet_next();
				} else if (game_bet_frame == 9) {

					if (game_mode == 0) {
						turn_check_complete_next = false;
					}

				} else if (game_bet_frame == 2) {

					for (int i = 0; i < 5; i++) {
						bluetooth_player_check_ani[i] = false;
					}
				}
				break;

			case 5:
				if (!game_item_shop) {

					if (game_result_popup) {

						if ((game_mission_type) >= 0
								&& game_mission_type != 9) {
							if (is_mission_success(PLAYER_ME))
								gameGraphics.drawImage(game_ui[3], 44, 31);
							else
								gameGraphics.drawImage(game_ui[4], 44, 31);
						}
						break;
					} else {
						if ((game_mode == 0 && bluetooth_player_type[4] == 4 && bluetooth_my_type == 2) == false || game_result_type == 5) {
							gameGraphics.drawImage(game_result[0], 51, 163);
							if (game_result_type == 0) {
								if (game_result_frame == 1) {
									playSE(22);
									dealler_ani_type = 3;
									dealler_ani_timer = 0;
								}
								gameGraphics.setColor(0, 0, 0);
								gameGraphics.drawText(25, "구사패로 재경기 합니다.", 240, 338, 1);
							} else if (game_result_type == 1) {
								if (game_result_frame == 1) {
									playSE(22);
									dealler_ani_type = 3;
									dealler_ani_timer = 0;
								}
								gameGraphics.setColor(0, 0, 0);
								gameGraphics.drawText(25, "동일패로 재경기 합니다.", 240, 338, 1);
							} else if (game_result_type == 4) {									
								gameGraphics.setColor(0, 0, 0);
								if(game_result_winner == 9) {

									gameGraphics.drawText(25, "플레이 중인 유저의", 240, 338, 1);
									gameGraphics.drawText(25, "접속이 중단되었습니다.", 240, 338+ 30, 1);
								} else {

									gameGraphics.drawText(25, bluetooth_player_id[game_result_winner % 4] + "유저의", 240, 338, 1);
								gameGraphics.drawText(25, "접속이 중단되었습니다.", 240, 338+ 30, 1);
								}

								gameGraphics.drawImage(game_result[7], 253,	444);

								if (game_result_frame == 1) {
									playSE(13);
								}
							} else if (game_result_type == 5) {
								gameGraphics.setColor(0, 0, 0);

								gameGraphics.drawText(25, "참가자의 접속이 끊겨 게임",	240, 338, 1);
								gameGraphics.drawText(25, "을 중지 합니다.", 240,	338 + 30, 1);

								if (game_result_frame > 60)
									change_phase(3);

							} else if (game_result_type == 6) {

								gameGraphics.setColor(0, 0, 0);

								gameGraphics.drawText(25, "게임판이 접속이 끊겨 게임을",	240, 338, 1);
								gameGraphics.drawText(25, "진행할 수 없어 중지합니다.", 240,	338 + 30, 1);

								gameGraphics.drawImage(game_result[7], 253,	444);

							} else {
								if (setup_go_check_client == false && game_result_winner != PLAYER_ME && result_nomeny_item == false) {

									if (touchScreen_press && indexTouch == 10) {
										gameGraphics.drawImage(game_result[10], 85,549);
									} else {
										gameGraphics.drawImage(game_result[9], 85, 549);
									}

								}

									if (game_mode == 1)
										gameGraphics.drawImage(game_result[6], 116, 444);
									else {
										if (bluetooth_result_out == false && setup_go_check_client == false) {
											gameGraphics.drawImage(game_result[6], 116,	444);
										}

									}

									if (setup_go_check_client == false)
										gameGraphics.drawImage(game_result[7], 253,	444);

								gameGraphics.setColor(0, 0, 0);
								if (game_mode == 1) {
									gameGraphics.drawText(20, bluetooth_player_id[0], 185, 250, 2);
									gameGraphics.drawText(20, bluetooth_player_id[1], 185, 300, 2);
									gameGraphics.drawText(20, bluetooth_player_id[2], 185, 350, 2);
									gameGraphics.drawText(20, 	bluetooth_player_id[3], 185,	400, 2);

								} else {
									gameGraphics.drawText(20, "나", 185,	250, 2);
									for (int i = 1; i < 4; i++) {
										gameGraphics.drawText(20,
												bluetooth_id_String(bluetooth_player_id[(PLAYER_ME + i)% 4], 6),
												190, 300 + (i - 1) * 50,2);
									}
								}
								
								if (game_mode == 0 && bluetooth_player_type[4] == 4 && bluetooth_my_type == 2) {

									if (game_result_frame == 1) {
										playSE(19);
										dealler_ani_type = 1;
										dealler_ani_timer = 0;

									}

								} else {

									if (game_result_winner == PLAYER_ME) {
										if (game_result_frame == 1) {
											playSE(19);
											dealler_ani_type = 1;
											dealler_ani_timer = 0;
										}
									} else {
										if (game_result_frame == 1) {
											playSE(20);
											dealler_ani_type = 2;
											dealler_ani_timer = 0;
										}
									}

								}
								
								gameGraphics.setColor(0, 0, 0);
								for (int i = 0; i < 4; i++) {
									if (game_die[(PLAYER_ME + i) % 4] != 2) {
										gameGraphics.setColor(0, 0, 0);
										if (game_result_winner == 
												(PLAYER_ME + i) % 4) {

											long result_money = game_bet_total
													- game_bet_user[(PLAYER_ME + i)
															% 4];

											for (int j = 0; j < 4; j++) {
												if (j != (PLAYER_ME + i) % 4) {
													result_money -= game_minuse_money[j];
												}
											}

											gameGraphics.drawText(
													18,
													"+"
															+ money2str(result_money),
													336, 250 + i * 50,
													2);

										} else {
											gameGraphics
													.drawText(
															18,
															"-"
																	+ money2str(game_bet_user[(PLAYER_ME + i)
																			% 4]
																			- game_minuse_money[(PLAYER_ME + i)
																					% 4]),
															336, 250 + i * 50,
															2);
										}
									} else {
										gameGraphics.setColor(255, 0, 0);
										gameGraphics.drawText(18,
												"파산", 336, 250 + i * 50,
												2);
									}
									
								}
								if (game_result_winner == PLAYER_ME) {
									int tmp_cop;
									if (game_item_use
											&& game_item_use_idx == 2)
										tmp_cop = get_mission_bonus() * 2;
									else
										tmp_cop = get_mission_bonus();
									if (tmp_cop > 1) {
										gameGraphics
												.setColor(255, 180, 0);
										gameGraphics.drawText(
												25, "(X "
														+ tmp_cop + "배)", 336,
												225, 2);
									}

								} 

								if (game_result_frame / 3 == 1) {
									gameGraphics.drawImage(game_result[1], 130, 311);
								} else if (game_result_frame / 3 == 2) {
									gameGraphics.drawImage(game_result[2], 166,357);
								} else if (game_result_frame / 3 == 3) {
									gameGraphics.drawImage(game_result[1], 167,284);
									gameGraphics.drawImage(game_result[3], 229,434);
								} else if (game_result_frame / 3 == 4) {
									gameGraphics.drawImage(game_result[2], 229,	324);
								} else if (game_result_frame / 3 == 5) {
									gameGraphics.drawImage(game_result[3], 292,	383);
								}

								for (int i = 0; i < 4; i++) {
									if (game_die[(PLAYER_ME + i) % 4] != 2) {
										if (game_result_winner == 
												(PLAYER_ME + i) % 4) {
											if (game_result_frame / 3 == i * 2 + 6) {
												gameGraphics.drawImage(game_result[4], 381,	197 + i * 50);
											} else if(game_result_frame / 3 == (i * 2 + 7)) {

												gameGraphics.drawImage(game_result[4], 347, 238 + i * 50);
											} else if (game_result_frame / 3 > (i * 2 + 7)) {
												gameGraphics.drawImage(game_result[4], 342, 234 + i * 50);
											}
										} else {
											if (game_result_frame / 3 == i * 2	+ 6) {
												gameGraphics.drawImage(game_result[5], 381,	197 + i * 50);
											} else if(game_result_frame / 3 == (i * 2 + 7)) {

												gameGraphics.drawImage(game_result[5], 347, 238 + i * 50);
											} else if (game_result_frame / 3 > (i * 2 + 7)) {
												gameGraphics.drawImage(game_result[5], 342, 234 + i * 50);
											}
										}
									}
								}

								if ((game_mission_type) >= 0
										&& game_mission_type != 9) {

									if (is_mission_success(PLAYER_ME))
										gameGraphics.drawImage(game_ui[3], 44, 31);
									else
										gameGraphics.drawImage(game_ui[4], 44, 31);
								}
								if (popup_idx == 1) {

									gameGraphics.drawImage(game_result[12], 64, 200);
									gameGraphics.setColor(255, 255, 0);
									gameGraphics.drawText(30, "아이템 사용",
											240, 230, 1);
									gameGraphics.setColor(255, 255, 255);
									gameGraphics.drawText(26, "보험 아이템을 사용하여",
											240, 310, 1);
									gameGraphics.drawText(
											26,
											(game_bet_user[PLAYER_ME] - game_minuse_money[PLAYER_ME])
													* 1000 + "원을", 240, 340,
											1);
									gameGraphics.drawText(26,
											"돌려 받았습니다.", 240, 370, 1);

									gameGraphics.drawImage(game_result[11], 181, 440);

								} else if (popup_idx == 2) {

									gameGraphics.drawImage(game_result[12], 64, 200);

									gameGraphics.setColor(255, 255, 0);
									gameGraphics.drawText(30, "아이템 부족",
											240, 230, 1);
									gameGraphics.setColor(255, 255, 255);
									gameGraphics.drawText(26,
											"보험 아이템이 부족합니다.", 240, 310,
											1);
									gameGraphics.drawText(26,
											"아이템 상점으로", 240, 340,
											1);
									gameGraphics.drawText(26,
											"이동하시겠습니까?", 240, 370,
											1);
									gameGraphics.drawImage(game_result[13], 103, 440);

									gameGraphics.drawImage(game_result[14], 263, 440);

								}

							}
						}
					}

					if (game_mode == 0 && bluetooth_player_type[4] == 4 && bluetooth_my_type == 2) {
						if (game_result_frame > 80) {
							if (game_result_type == 4) {
								game_item_use_idx = 0;
								game_item_use = false;
								Sound.stopAllSound();
								sutta.stopBluetooth();
								change_phase(3);
							} else {
								if (game_result_type == 0
										|| game_result_type == 1) {
									Sound.stopAllSound();

									if (game_result_type == 0) {
										game_regame_State = 1;
									} else {
										for (int i = 0; i < 4; i++) {
											if (game_die[i] == 0) {
												game_die[i] = 1;
											}
										}
										for (int i = 0; i < 4; i++) {
											if(gresult_winner[i] != -1)
												game_die[gresult_winner[i]] = 0;
										}

										game_regame_State = 2;
									}

									regame_start = false;

									send(
											bluetooth_player_connect_id[0],
											26,
											"4,");
									game_result = null;
									game_regame();
									game_status = 13;
								} else {
									int allInCount = 0;
									boolean bluetooth_user_nomoney = false;
									game_item_use_idx = 0;
									game_item_use = false;

									Sound.stopAllSound();

									for (int i = 0; i < 4; i++) {
										if (game_die[i] == 1) {
											game_die[i] = 0;
										}
										game_minuse_money[i] = 0;
									}
									for (int i = 0; i < 4; i++) {
										System.out.println("game_user_money["
												+ i + "] = "
												+ game_user_money[i]);
										if (game_user_money[i] < game_bet_base) {

											game_die[i] = 2;
											allInCount++;
										}
									}

									for (int i = 0; i < 4; i++) {
										if ((bluetooth_player_type[i] != 9)
												&& game_die[i] == 2) {
											bluetooth_user_nomoney = true;
											break;
										}
									}

									regame_itemuse_check = false;
									if (game_user_money[PLAYER_ME] >= game_bet_base
											&& allInCount <= 2
											&& bluetooth_user_nomoney == false) {
										game_result = null;

										game_new_remote();
										send(bluetooth_player_connect_id[0],
												6,
												"" + 4);
									}

								}

							}
						}
					} else if (game_result_frame > 80) {

						if ((game_result_type == 0 || game_result_type == 1)) {
							Sound.stopAllSound();
							game_result = null;
							if (game_result_type == 0) {
								game_regame_State = 1;
							} else {
								for (int i = 0; i < 4; i++) {
									if (game_die[i] == 0) {
										game_die[i] = 1;
									}
								}
								for (int i = 0; i < 4; i++) {
									if(gresult_winner[i] != -1)
										game_die[gresult_winner[i]] = 0;
								}

								game_regame_State = 2;
							}
							game_regame();

							if (game_mode == 0) {
								regame_start = false;
								if(bluetooth_my_index == 0) 
									game_receive_start_regame(0);
								else
										send(bluetooth_player_connect_id[0],
												26,
												"" + bluetooth_my_index);
								
							} else {
								regame_start = true;
							}

							game_status = 13;
						}
					}
					game_result_frame++;

				}
				break;

			case 6:

				int m_x1 = 0;

				if (game_winlose_frame == 101) {

					if (game_result_winner == PLAYER_ME) {

						playSE(11);
					} else {

						playSE(13);
					}
				}

				if (game_winlose_frame < 100) {
					if (game_winlose_frame < 4) {
						for (int l = 1; l < 4; l++) {
							if (game_die[(PLAYER_ME + l) % 4] == 0) {
								for (int i = 0; i < 2; i++) {
									if (game_player_deck[(PLAYER_ME + l) % 4][i].exist) {
										int tCard_idx = (4 - ((PLAYER_ME - l))) % 4;

										if (game_winlose_frame == 0) {
											game_player_deck[(PLAYER_ME + l) % 4][i].visible = false;
										} else if (game_winlose_frame == 1) {

											if (tCard_idx == 1) {
												gameGraphics
														.drawRotationImage(game_ui[6],
																game_deck_pos[1][i * 2] - 14,
																game_deck_pos[1][i * 2 + 1] + 24,
																110, 40,
																270.0);
											} else if (tCard_idx == 3) {
												gameGraphics
														.drawRotationImage(game_ui[6],
																game_deck_pos[3][i * 2] - 14,
																game_deck_pos[3][i * 2 + 1] + 24,
																110, 40,
																90.0);
											} else if (tCard_idx == 2) {
												gameGraphics
														.drawRotationImage(game_ui[6],
																game_deck_pos[2][i * 2] + 24
																		- m_x1,
																game_deck_pos[2][i * 2 + 1] - 14,
																40, 110, 0);
											} else {
												gameGraphics.drawImage(game_ui[6],
														game_deck_pos[0][i * 2] + 24,
														game_deck_pos[0][i * 2 + 1] - 14);
											}

										} else if (game_winlose_frame == 2) {

											if (tCard_idx == 1) {
												gameGraphics
														.drawRotationImage(game_ui[7],
																game_deck_pos[1][i * 2] - 1,
																game_deck_pos[1][i * 2 + 1] + 43,
																100, 3,
																270.0);
											} else if (tCard_idx == 3) {
												gameGraphics
														.drawRotationImage(game_ui[7],
																game_deck_pos[3][i * 2] - 1,
																game_deck_pos[3][i * 2 + 1] + 43,
																100, 3,
																90.0);
											} else if (tCard_idx == 2) {
												gameGraphics
														.drawRotationImage(game_ui[7],
																game_deck_pos[2][i * 2] + 43
																		- m_x1,
																game_deck_pos[2][i * 2 + 1] - 1,
																3, 100, 0);
											} else {
												gameGraphics.drawImage(game_ui[7],
														game_deck_pos[0][i * 2] + 43,
														game_deck_pos[0][i * 2 + 1] - 1);
											}

										} else if (game_winlose_frame == 3) {
											if (tCard_idx == 1) {
												gameGraphics
														.drawRotationImage(
																game_card[game_player_deck[(PLAYER_ME + l) % 4][i].card],
																game_deck_pos[1][i * 2],
																game_deck_pos[1][i * 2 + 1],
																100, 3,
																270.0);
											} else if (tCard_idx == 3) {
												gameGraphics
														.drawRotationImage(
																game_card[game_player_deck[(PLAYER_ME + l) % 4][i].card],
																game_deck_pos[3][i * 2],
																game_deck_pos[3][i * 2 + 1],
																100, 3,
																90.0);
											} else if (tCard_idx == 2) {
												gameGraphics
														.drawRotationImage(
																game_card[game_player_deck[(PLAYER_ME + l) % 4][i].card],
																game_deck_pos[2][i * 2]
																		- m_x1,
																game_deck_pos[2][i * 2 + 1],
																3, 100, 0);
											} else {
												gameGraphics
														.drawImage(
																game_card[game_player_deck[(PLAYER_ME + l) % 4][i].card],
																game_deck_pos[0][i * 2],
																game_deck_pos[0][i * 2 + 1]);
											}
										}
									}
								}
							}
						}
					} else if (game_winlose_frame == 4) {
						for (int l = 1; l < 4; l++) {
							if (game_die[(PLAYER_ME + l) % 4] == 0) {
								for (int i = 0; i < 2; i++) {

									int tCard_idx = (4 - ((PLAYER_ME - l))) % 4;
									if (game_player_deck[(PLAYER_ME + l) % 4][i].exist) {
										game_player_deck[(PLAYER_ME + l) % 4][i].visible = true;
										game_player_deck[(PLAYER_ME + l) % 4][i].hide = false;

										if (tCard_idx == 1) {
											gameGraphics.drawRotationImage(
													game_card[game_player_deck[(PLAYER_ME + l) % 4][i].card],
													game_deck_pos[1][i * 2],
													game_deck_pos[1][i * 2 + 1],
													100, 3, 270.0);
										} else if (tCard_idx == 3) {
											gameGraphics.drawRotationImage(
													game_card[game_player_deck[(PLAYER_ME + l) % 4][i].card],
													game_deck_pos[3][i * 2],
													game_deck_pos[3][i * 2 + 1],
													100, 3, 90.0);
										} else if (tCard_idx == 2) {
											gameGraphics.drawRotationImage(
													game_card[game_player_deck[(PLAYER_ME + l) % 4][i].card],
													game_deck_pos[2][i * 2]
															- m_x1,
													game_deck_pos[2][i * 2 + 1],
													3, 100, 0);
										} else {
											gameGraphics.drawImage(
													game_card[game_player_deck[(PLAYER_ME + l) % 4][i].card],
													game_deck_pos[0][i * 2],
													game_deck_pos[0][i * 2 + 1]);
										}

									}
								}
							}
						}

						int order = get_player_order(1);
						gameGraphics.drawImage(game_ui[9], 371, 68);
						gameGraphics.drawStrokeText(40,
								game_order_str[order], 455,
								74, -16777216, -1, 2);
						game_calc_winner(false);
						game_winlose_frame = 100;

					}
				} else {
					gameGraphics.setColor(0, 0, 0);

					gameGraphics.fillRectAlpha(0, 164, 480, 369, 128);

					if (game_result_winner == PLAYER_ME) {
						if (game_winlose_frame == 100) {
							gameGraphics.drawScaledImage(game_ui[11], 118, 268, 249, 117);
							
						} else {
							if ((game_winlose_frame / (2)) % 2 == 0)
								gameGraphics.drawImage(game_ui[10], 89, 246);
							else
								gameGraphics.drawImage(game_ui[11], 89, 246);

						}
					} else {
						if (game_winlose_frame < 105) {

							gameGraphics.drawImage(game_ui[12], 125,
									225 + (game_winlose_frame - 100) * 80 / 5);
						} else if (game_winlose_frame == 101)
							gameGraphics.drawImage(game_ui[12], 125, 305);
						else {
							gameGraphics.drawImage(game_ui[13], 130, 357);
							gameGraphics.drawImage(game_ui[12], 125, 304);
						}
					}

					if (game_winlose_frame == 140) {
						game_status = 5;
						game_result_init();
						game_result_popup = false;

						if ((game_result_type != 0 && game_result_type != 1 && game_result_type != 4 && game_result_type != 5 && game_result_type != 6)) {

							Boolean sendGameResult = false;
							String rGameid = "9";

							String rWinNickName = "NULL";
							int win_idx = 0;
							String rMode;
							if (game_mode == 0) {
								
								rMode = "B";
								if ((game_result_winner == PLAYER_ME)) {
									sendGameResult = true;
									rWinNickName = sutta.UserNickName;
									win_idx = PLAYER_ME;
								} else if(bluetooth_my_type == 0 && (bluetooth_player_type[game_result_winner] == 9)){
									win_idx = game_result_winner;
									rWinNickName = "[AI]" + bluetooth_player_id[game_result_winner];
									sendGameResult = true;
								} 
								
							} else { // single
								
								rMode = "S";

								if ((game_result_winner == PLAYER_ME)) {
									sendGameResult = true;
									rWinNickName = sutta.UserNickName;
									win_idx = PLAYER_ME;
								} else {
									win_idx = game_result_winner;
									rWinNickName = "[AI]" + bluetooth_player_id[game_result_winner];
									sendGameResult = true;
								}
							}

							
							
							if(sendGameResult) {
								String rUid = sutta.udid;
								long tmp_get_money = 0;
								
								if(win_idx == PLAYER_ME) {
									if (game_item_use && game_item_use_idx == 2) {
										tmp_get_money = game_bet_total
												- game_bet_user[PLAYER_ME];

										for (int j = 0; j < 4; j++) {
											if (j != PLAYER_ME) {
												tmp_get_money -= game_minuse_money[j];
											}
										}
										tmp_get_money += game_result_bonus;

										if(game_user_money[game_result_winner] > max_money || game_user_money[game_result_winner] < 0){
											if(game_bet_total > 0) {
												game_user_money[game_result_winner] = max_money;
											}
										}
										
									} else {
										tmp_get_money = game_bet_total
												- game_bet_user[PLAYER_ME];
										for (int j = 0; j < 4; j++) {
											if (j != PLAYER_ME) {
												tmp_get_money -= game_minuse_money[j];
											}
										}
										tmp_get_money += game_result_bonus;
										if(game_user_money[game_result_winner] > max_money || game_user_money[game_result_winner] < 0){
											if(game_bet_total > 0) {
												game_user_money[game_result_winner] = max_money;
											}
										}
										
									}
									
								} else {
									
									tmp_get_money = game_bet_total
											- game_bet_user[win_idx];
									for (int j = 0; j < 4; j++) {
										if (j != win_idx) {
											tmp_get_money -= game_minuse_money[j];
										}
									}
									tmp_get_money += game_result_bonus;
									
								}
								
								
								System.out.println("======= tmp_get_money : " + tmp_get_money);
								String rScore = ""+tmp_get_money/game_bet_base;
								String rMoney = tmp_get_money +"000";
								sutta.connect("http://results.example/cms/__api/request.jsp?mode=REQUEST_EVENT_INFORM_REG&gameidx="+rGameid+"&gmode="+rMode+"&nickname="+rWinNickName+"&udid="+rUid+"&score=" + rScore + "&amount=" + rMoney);
							}
						
						}
						
						if (!fullmode) {
							todayCount++;
							savedata(mContext);
						}

					}
				}
				game_winlose_frame++;
				break;

			case 7:
				if (game_mode == 0) {
					Bitmap tmp_setup_ui1 = gameRes
							.loadImage(R.drawable.textbox);
					gameGraphics.drawImage(tmp_setup_ui1, 73, 340);
					gameGraphics.setColor(255, 255, 255);
					gameGraphics.drawText("상대방을 기다리는 중..", 240, 352, 1);
				}
				break;
			case 8:

				if (game_mode == 0 && (turn_check_complete_next != true)) {
					if(bluetooth_my_type != 0) {

						turn_check_frame++;

						if (turn_check_frame > 20) {
							send(bluetooth_player_connect_id[0],34, bluetooth_my_index + "");
							
							turn_check_frame = 0;
						}
					}
				}

				break;

			case 10: // myorder

				int frame = game_myorder_frame / 2;

				if (game_myorder_frame == 0) {

					playSE(17);
				}
				switch (game_myorder_type) {
				case 1:

					int pos1[] = new int[3];

					pos1[0] = 279;
					pos1[1] = 314;
					pos1[2] = 313;

					int idx;
					idx = frame;
					if (idx > 2)
						idx = 2;

					gameGraphics.drawImage(game_myorder_effect[0], 122, 341);
					gameGraphics.drawImage(game_myorder_effect[1], 181,
							pos1[idx]);
					break;

				case 10:

					int pos10[] = new int[3];

					pos10[0] = 276;
					pos10[1] = 331;
					pos10[2] = 330;

					idx = frame;
					if (idx > 2)
						idx = 2;

					gameGraphics.drawImage(game_myorder_effect[0], 121, 356);
					gameGraphics.drawImage(game_myorder_effect[1], 176,
							pos10[idx]);
					break;

				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:

					int pos[] = new int[3];

					pos[0] = 247;
					pos[1] = 324;
					pos[2] = 323;

					idx = frame;
					if (idx > 2)
						idx = 2;

					int off = (game_myorder_effect[1].getHeight() - game_myorder_effect[2]
							.getHeight()) / 2;

					gameGraphics.drawImage(game_myorder_effect[0], 121, 356);

					gameGraphics.drawImage(game_myorder_effect[1], 232,
							pos[idx]);

					gameGraphics.drawImage(game_myorder_effect[2],
							215 - game_myorder_effect[2].getWidth(),
							pos[idx] + off);

					break;

				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:

					// shared background of these hands, the last effect image
					if (game_myorder_type > 12) {
						if (frame == 0) {
							gameGraphics.drawImage(game_myorder_effect[game_myorder_effect.length - 1], 167, 364);
						} else if (frame == 1) {
							gameGraphics.drawImage(game_myorder_effect[game_myorder_effect.length - 1], 167, 316);
						} else {
							gameGraphics.drawImage(game_myorder_effect[game_myorder_effect.length - 1], 167, 317);
						}
					} else {
						if (frame == 0) {
							gameGraphics.drawImage(game_myorder_effect[game_myorder_effect.length - 1], 167, 317);
						} else if (frame == 1) {
							gameGraphics.drawImage(game_myorder_effect[game_myorder_effect.length - 1], 167, 337);
						} else {
							gameGraphics.drawImage(game_myorder_effect[game_myorder_effect.length - 1], 167, 336);
						}
					}

					if (game_myorder_type > 12)
						gameGraphics.drawImage(game_myorder_effect[0], 215, 304);
					else
						gameGraphics.drawImage(game_myorder_effect[0], 243, 278);

					switch (game_myorder_type) {
					case 11:
						int pos13[] = new int[12];
						pos13[0] = 2;
						pos13[1] = 116;
						pos13[2] = 364;
						pos13[3] = 3;
						pos13[4] = 123;
						pos13[5] = 340;
						pos13[6] = 2;
						pos13[7] = 121;
						pos13[8] = 328;
						pos13[9] = 3;
						pos13[10] = 123;
						pos13[11] = 320;

						gameGraphics.drawImage(game_myorder_effect[1], 94, 354);

						idx = Math.max(0, Math.min(3, frame - 2));
						gameGraphics.drawImage(game_myorder_effect[pos13[idx * 3]],
								pos13[idx * 3 + 1], pos13[idx * 3 + 2]);

						break;
					case 12:
					case 13:

						int pos2[] = new int[6];

						pos2[0] = 110;
						pos2[1] = 270;

						pos2[2] = 120;
						pos2[3] = 340;

						pos2[4] = 128;
						pos2[5] = 369;

						idx = frame - 2;
						if (idx < 0 || idx >= 3)
							break;

						gameGraphics.drawImage(game_myorder_effect[idx + 1],
								pos2[idx * 2], pos2[idx * 2 + 1]);
						break;

					case 14:

						int pos4[] = new int[6];

						pos4[0] = 143;
						pos4[1] = 326;

						pos4[2] = 145;
						pos4[3] = 349;

						pos4[4] = 154;
						pos4[5] = 390;

						idx = frame - 2;
						if (idx > 2)
							idx = 2;

						gameGraphics.drawImage(game_myorder_effect[1], 85, 257);

						if (idx >= 0)
							gameGraphics.drawImage(game_myorder_effect[idx + 2],
									pos4[idx * 2], pos4[idx * 2 + 1]);

						break;

					case 15:

						int pos5[] = new int[6];

						pos5[0] = 189;
						pos5[1] = 245;

						pos5[2] = 138;
						pos5[3] = 262;

						pos5[4] = 108;
						pos5[5] = 267;

						idx = frame;
						if (idx > 2)
							idx = 2;

						gameGraphics.drawImage(game_myorder_effect[1], pos5[idx * 2],
								pos5[idx * 2 + 1]);
						break;

					case 16:

						if (frame < 2) {
							gameGraphics.drawImage(game_myorder_effect[1], 119, 284);
						} else {
							gameGraphics.drawImage(game_myorder_effect[2], 108, 275);
						}

						break;
					}
					break;

				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 22:
				case 23:
				case 24:
				case 25:
				case 26:

					int pos6[] = new int[15];

					pos6[0] = 0;
					pos6[1] = 263;

					pos6[2] = 238;
					pos6[3] = 0;

					pos6[4] = 263;
					pos6[5] = 301;

					pos6[6] = 1;
					pos6[7] = 240;
					pos6[8] = 344;

					pos6[9] = 1;
					pos6[10] = 240;
					pos6[11] = 344;

					pos6[12] = 2;
					pos6[13] = 240;
					pos6[14] = 336;

					idx = frame;
					if (idx > 4)
						idx = 4; // 마지막 프레임 유지

					gameGraphics.drawImage(game_myorder_effect[4], 170, 337);

					gameGraphics.drawImage(game_myorder_effect[pos6[idx * 3]],
							pos6[idx * 3 + 1], pos6[idx * 3 + 2]);

					if (idx == 2) {

						gameGraphics.drawImage(game_myorder_effect[3], 240, 350);
					}
					break;

				case 27:
				case 28:
					int pos67[] = new int[3];

					pos67[0] = 324;
					pos67[1] = 277;
					pos67[2] = 278;

					idx = 2;
					if (game_myorder_type == 28)
						idx = 3;

					if (frame == 0) {
						gameGraphics.drawImage(game_myorder_effect[idx], 62, 358);
						gameGraphics.drawImage(game_myorder_effect[1], 295, 358);

					} else {
						int idx2 = frame - 1;
						if (idx2 > 2)
							idx2 = 2;

						gameGraphics.drawImage(game_myorder_effect[0], 196, pos67[idx2]);
						gameGraphics.drawImage(game_myorder_effect[idx], 120, 358);
						gameGraphics.drawImage(game_myorder_effect[1], 241, 358);

					}

					break;

				case 29:

					int pos8[] = new int[6];

					pos8[0] = 146;
					pos8[1] = 250;

					pos8[2] = 128;
					pos8[3] = 290;

					pos8[4] = 150;
					pos8[5] = 369;

					if (frame == 0) {
						gameGraphics.drawImage(game_myorder_effect[0], 121, 350);
					} else {
						gameGraphics.drawImage(game_myorder_effect[0], 121, 300);
					}

					gameGraphics.drawImage(game_myorder_effect[1], 118, 369);

					idx = frame - 2;
					if (idx < 0 || idx >= 3)
						break;

					gameGraphics.drawImage(game_myorder_effect[idx + 2],
							pos8[idx * 2], pos8[idx * 2 + 1]);
					break;

				case 30:

					int pos30[] = new int[6];

					pos30[0] = 143;
					pos30[1] = 326;

					pos30[2] = 145;
					pos30[3] = 349;

					pos30[4] = 154;
					pos30[5] = 390;

					idx = frame - 2;
					if (idx > 2)
						idx = 2;

					if (frame == 0) {
						gameGraphics.drawImage(game_myorder_effect[5], 167, 364);
					} else if (frame == 1) {
						gameGraphics.drawImage(game_myorder_effect[5], 167, 316);
					} else {
						gameGraphics.drawImage(game_myorder_effect[5], 167, 317);
					}

					gameGraphics.drawImage(game_myorder_effect[0], 243, 278);
					gameGraphics.drawImage(game_myorder_effect[1], 85, 257);

					if (idx >= 0)
						gameGraphics.drawImage(game_myorder_effect[idx + 2],
								pos30[idx * 2], pos30[idx * 2 + 1]);

					break;
				case 32:

					if (frame == 0) {
						gameGraphics.drawImage(game_myorder_effect[0], 174, 318);
					} else if (frame == 1) {
						gameGraphics.drawImage(game_myorder_effect[0], 174, 286);
					} else {
						gameGraphics.drawImage(game_myorder_effect[0], 174, 287);
					}

					if (frame < 3 || frame == 4)
						gameGraphics.drawImage(game_myorder_effect[1], 128, 311);
					else
						gameGraphics.drawImage(game_myorder_effect[2], 128, 307);

					break;

				case 33:
					idx = 0;

					if (frame == 4)
						idx = 1;
					else if (frame == 5)
						idx = 2;

					gameGraphics.drawImage(game_myorder_effect[idx], 116, 247);

					if (frame == 0) {
						gameGraphics.drawImage(game_myorder_effect[3], 131, 346);
					} else if (frame == 1) {
						gameGraphics.drawImage(game_myorder_effect[4], 116, 354);
					} else {
						gameGraphics.drawImage(game_myorder_effect[4], 116, 353);
					}

					break;

				default:
					break;

				}

				game_myorder_frame++;

				if (game_myorder_frame == 20) {

					if (game_item_use && (game_item_use_idx == 1 || game_item_use_idx == 0)) {
						game_status = 4;
						game_item_use_idx = -1;
					} else {
						if (game_mode == 0) {
							game_status = 15;
							cardcheck_complete = false;
							if(bluetooth_my_type == 0)
								card_open_check(0);
							else
								send(bluetooth_player_connect_id[0],
										29,bluetooth_my_index+",");
						} else {
							game_myorder_effect = null;
							game_status = 4;
							game_bet_init();
						}
					}
				}

				break;
			case 11: // mission select

				if (game_mission_frame == 0) {
					playSE(18);
					dealler_ani_type = 0;
					dealler_ani_timer = 0;
				} else if (game_mission_frame == 20) {
					game_mission_type = get_rand2() % 10;
					game_mission = gameRes.loadImage(R.drawable.mission_00b + game_mission_type);
				}

				else if (game_mission_frame == 30) {
					game_split_start();
				}

				game_mission_frame++;
				break;
			case 12:
				Bitmap tmp_setup_ui = gameRes.loadImage(R.drawable.textbox);
				gameGraphics.drawImage(tmp_setup_ui, 73, 340);
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText("상대방을 기다리는 중..", 240, 352, 1);

				if (play_all_go) {

					play_all_go_timer++;
					if (play_all_go_timer > 5) {
						System.out.println("$$check all go!!");

						game_status = 4;
						game_bet_init();
					}
				} else {
					play_all_go_timer++;
					if (play_all_go_timer > 100) {

						send(bluetooth_player_connect_id[0], 16, ""+ bluetooth_my_index);
						play_all_go_timer = 0;
					}

				}
				break;
			case 13:
				if (game_mode == 0) {
					Bitmap tmp_setup_ui2 = gameRes
							.loadImage(R.drawable.textbox);
					gameGraphics.drawImage(tmp_setup_ui2, 73, 340);
					gameGraphics.setColor(255, 255, 255);
					gameGraphics.drawText("상대방을 기다리는 중..", 240, 352, 1);
				}
				if (regame_start)
					game_status = 1;
				break;
			case 15: // wait for the card open check of all players
				if (cardcheck_complete) {
					cardcheck_complete_timer++;
					if (cardcheck_complete_timer > 5) {
						cardcheck_complete = false;
						game_myorder_effect = null;
						game_status = 4;
						game_bet_init();
					}
				}
				break;
			}

			if (bluetooth_lost_connect) {
				game_result_type = 4;
				game_result_winner = lost_user_idx;
				game_result_bonus = 0;
				playSE(26);
				game_result_init();
				game_status = 5;
				bluetooth_lost_connect = false;
				game_result_popup = false;
			}

		}

	}
}
