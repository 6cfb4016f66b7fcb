package com.jalvito.choice.sutta;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class suttaGame
{
	int main_status;
	boolean noexit;
	int data_downloading;
	
	int game_status;

	boolean setup_waiting;
	boolean setup_go_check_server;
	boolean setup_go_check_client;

	boolean touchScreen_press=false;
	
	int nwScreen;
	int popup_idx;
	
	int[] user_item = new int[6];

	String[] cpu_name_rnd = new String[13];
	int[] nick_idx_rnd = new int[13];
	int[] nick_idx_end = new int[13];
	
	int game_mode = 1;
	Bitmap[] mystatus_ui = null;
	Bitmap[] gametip_ui = null;
	suttaButton[] updown_button = null;
	String[] bluetooth_player_id = null;
	int[] bluetooth_player_type = null;
	int[] bluetooth_player_connect_id = null;
	int bluetooth_room_player_count;

	int bluetooth_my_index;
	int bluetooth_my_type;
	boolean bluetooth_moeny_check;
	boolean bluetooth_result_out=false;

	boolean regame_itemuse_check=false;
	boolean regame_start=false;

	Bitmap[] game_card = null;
	int setfirst_delay_time;
	boolean fullmode;
	boolean todayEnd;
	int todayCount;

	int PLAYER_ME;
	boolean game_item_process;
	boolean game_check_active;
	int game_check_base_y;
	int game_check_pos;
	int game_open_speed;
	Bitmap[] game_check_card;

	boolean game_menu;
	boolean game_item;
	boolean game_item_shop;
	boolean game_item_use;

	suttaButton[] game_bet_buttons;
	Bitmap[][] game_buttons = null;

	int[] game_first_sel;
	int[] game_die;
	int[] game_minuse_money;
	int game_bet_base;
	boolean game_bet_enable;
	boolean game_item_shop_touch;

	int game_menu_page;
	int game_result_type;
	Bitmap[] game_result = null;
	int game_regame_State;
	boolean game_result_popup;
	int game_item_page;
	int game_result_winner;
	int[] gresult_winner;
	long[] game_user_money;
	int indexTouch;

	static long user_money;
	int game_bet_player;
	int buy_item_id;

	Bitmap[] game_menu_img;
	suttaButton[] game_menu_buttons;

	int game_item_use_idx;

	public void game_pointer_press( int x, int y )
	{
		// Touches are ignored while a result of type 0 or 1 is shown in state 5.
		if( game_status == 5 && (game_result_type == 0 || game_result_type == 1) )
		{
			return;
		}

		// Touches are ignored in bluetooth mode when slot 4 has type 4 and this device has type 2.
		if( bluetooth_player_type[4] == 4 && bluetooth_my_type == 2 && game_mode == 0 )
		{
			return;
		}

		if( game_menu )
		{
			if( game_menu_page == 0 )
			{
				for( int i=0; i<game_menu_buttons.length; i++ )
				{
					// Each button's hit box uses the odd entry i*2+1 of its image pair.
					if( new Rect( game_menu_buttons[i].x, game_menu_buttons[i].y, game_menu_buttons[i].x + game_menu_img[i*2+1].getWidth(), game_menu_buttons[i].y + game_menu_img[i*2+1].getHeight() ).contains( x, y ) )
					{
						if( game_menu_buttons[i].ani < 0 )
						{
							game_menu_buttons[i].ani = 0;
						}
						return;
					}
				}
			}
			else if( game_menu_page == 1 )
			{
				if( new Rect( 169, 594, 169+138, 594+53 ).contains( x, y ) )
				{
					playSE( 0 );
					mystatus_ui = null;
					game_menu_page = 0;
				}
			}
			else if( game_menu_page ==2 )
			{
				setting_pointer_press(x, y ,1 );
			}
			else if( game_menu_page == 3 )
			{
				for( int i=0; i<2; i++ )
				{
					if( new Rect( updown_button[i].x, updown_button[i].y, updown_button[i].x + gametip_ui[i*2+2].getWidth(), updown_button[i].y + gametip_ui[i*2+2].getHeight() ).contains( x, y ) )
					{
						if( updown_button[i].ani < 0 )
						{
							updown_button[i].ani = 0;
						}
						return;
					}
				}
			}
			// While the menu is open, every touch is consumed, whether or not it hits a button.
			return;
		}
		else if( game_item_shop )
		{
			// In state 5 the shop touch is not handled here. It falls through to case 5, which
			// calls the shop handler with mode 2.
			if( game_status != 5 )
			{
				shop_pointer_press(x, y ,1 );
				return;
			}
		}
		else if( game_item )
		{
			if( game_item_page == 0 )
			{
				for( int i=0; i<4; i++ )
				{
					if( user_item[i] > 0 )
					{
						if( new Rect(57,183+23+i*116,57+130,183+23+i*116+80).contains(x,y) )
						{
							playSE(0);
							touchScreen_press = true;
							indexTouch = i;
							return;
						}
					}
				}

				if( new Rect( 414, 52, 414+57, 52+57 ).contains( x, y ) )
				{
					game_item = false;
				}
			}
			else if( game_item_page == 1 )
			{
				if( new Rect( 120, 515, 120+120, 515+50 ).contains( x, y ) )
				{
					playSE(0);
					touchScreen_press = true;
					indexTouch = 0;
					return;
				}

				if( new Rect( 240, 515, 240+120, 515+50 ).contains( x, y ) )
				{
					playSE(0);
					touchScreen_press = true;
					indexTouch = 1;
					return;
				}

			}
			return;
		}
		else if( game_item_process )
		{
			return;
		}
		else
		{
			if( new Rect( nwScreen-50, 0, nwScreen, 50 ).contains( x, y ) )
			{
				if(!( game_mode == 0 && bluetooth_player_type[4] == 4 && bluetooth_my_type == 2 ) )
				{
					if( game_mode != 0 )
					{
						gamemenu_init();
						game_menu_popup();
						return;
					}
					else
					{
						if( game_status == 4 && game_bet_player == PLAYER_ME )
						{
							gamemenu_init();
							game_menu_popup();
							return;
						}
					}
				}
			}
		}

		if( game_bet_enable )
		{
			// The shop button sits at a different position in this bluetooth layout.
			if( bluetooth_player_type[4] == 4 && game_mode == 0 )
			{
				if( new Rect( 374, 359, 374+125, 359+100 ).contains( x, y ) && !game_item_use )
				{
					game_item_shop_touch = true;
					return;
				}
			}
			else if( new Rect( 360, 436, 360+125, 436+100 ).contains( x, y ) && !game_item_use )
			{
				game_item_shop_touch = true;
				return;
			}

			if(( game_mode == 0 && bluetooth_player_type[4] == 4 ) && bluetooth_my_type != 2 )
			{
				for( int i=0; i<game_bet_buttons.length; i++ )
				{
					// In this layout the hit box is 1.5 times the image in each direction (w*2 -
					// w/2). With integer division a 101 px width gives 202 - 50 = 152.
					if( new Rect( game_bet_buttons[i].x, game_bet_buttons[i].y, game_bet_buttons[i].x + (game_buttons[i][0].getWidth()*2) - (game_buttons[i][0].getWidth()/2), game_bet_buttons[i].y + (game_buttons[i][0].getHeight()*2) - (game_buttons[i][0].getHeight()/2) ).contains( x, y ) )
					{
						if( game_bet_buttons[i].enable )
						{
							game_bet_enable = false;
							game_bet_buttons[i].ani = 0;
							game_bet_process(i);
						}
						return;
					}
				}
			}
			else
			{
				for( int i=0; i<game_bet_buttons.length; i++ )
				{
					if( new Rect( game_bet_buttons[i].x, game_bet_buttons[i].y, game_bet_buttons[i].x + game_buttons[i][0].getWidth(), game_bet_buttons[i].y + game_buttons[i][0].getHeight() ).contains( x, y ) )
					{
						if( game_bet_buttons[i].enable )
						{
							game_bet_enable = false;
							game_bet_buttons[i].ani = 0;
							game_bet_process(i);
						}
						return;
					}
				}
			}
		}

		switch( game_status )
		{
			case 2:

				// The check card is centered horizontally, and its top follows the drag offset
				// plus 160.
				int l = (nwScreen-game_check_card[1].getWidth())/2;
				int t = game_check_pos+160;

				if( new Rect( l,t, l + game_check_card[1].getWidth(), t + game_check_card[1].getHeight() ).contains( x, y ) )
				{
					game_check_active = true;
					game_check_base_y = y;
				}
			break;

			case 5:

				if( game_result_popup )
				{
					// This box covers the full 480x800 area, so any touch closes the popup.
					if( new Rect( 0, 0, 480, 800 ).contains( x, y ) )
					{
						game_result_popup = false;
					}
					return;
				}

				if( game_item_shop )
				{
					shop_pointer_press(x, y ,2 );
					return;
				}

				if( popup_idx == 1 )
				{
					if( new Rect( 181, 440, 181+118, 440+53 ).contains( x, y ) && !bluetooth_result_out )
					{
						popup_idx = 0;
						return;
					}
					return;
				}
				else if( popup_idx == 2 )
				{
					if( new Rect( 103, 440, 103+118, 440+53 ).contains( x, y ) && !bluetooth_result_out )
					{
						main_status = 0;
						gameshop_init();
						game_item_shop = true;
						data_downloading = 0;
						popup_idx = 0;
						buy_item_id = 0;
						touchScreen_press = false;
						indexTouch = 0;
						return;
					}
					else if( new Rect( 263, 440, 263+118, 440+53 ).contains( x, y ) && !bluetooth_result_out )
					{
						popup_idx = 0;
						return;
					}
					return;
				}

				if( new Rect( 115, 442, 115+113, 442+44 ).contains( x, y ) && !bluetooth_result_out )
				{
					game_item_use_idx = 0;
					game_item_use = false;

					if( game_result_type != 0 && game_result_type != 1 && !setup_go_check_client )
					{
						Sound.stopAllSound();
						if( game_result_type != 0 && game_result_type != 1 )
						{
							if(fullmode==false)
							{
								// The free version allows at most 50 rounds a day. The new round
								// is refused once todayCount reaches 50.
								if(todayCount>=50)
								{
									todayEnd = true;
									noexit = false;
									sutta.showPopup("무료  버전은 하루 최대 50판까지만 게임을 할 수 있습니다. 상점에서 프리미엄 버전을 구매하세요.");
									return;
								}
							}

							int allincount = 0;
							for( int i=0; i<4; i++ )
							{
								// Folds from the last round (1) are cleared, while any other die
								// state is kept until the money checks below.
								if( game_die[i] == 1 )
								{
									game_die[i] = 0;
								}

								game_minuse_money[i] = 0;
							}

							regame_itemuse_check = false;
							game_regame_State = 0;

							int i;

							if( game_mode == 0 )
							{
								// In bluetooth mode every player below the base bet is marked 2.
								// In CPU mode only player 0 is marked, and the others are counted
								// so they can be refilled and replaced.
								for( i=0; i<4; i++ )
								{
									if( game_user_money[i] < game_bet_base )
									{
										game_die[i] = 2;
										allincount++;
									}
								}
							}
							else
							{
								for( i=0; i<4; i++ )
								{
									if( game_user_money[i] < game_bet_base )
									{
										if( i == 0 )
										{
											game_die[i] = 2;
										}
										else
										{
											allincount++;
										}
									}
								}
							}

							System.out.println("allincount = "+allincount);

							if( game_mode == 0 )
							{
								for( i=0; i<4; i++ )
								{
									if( bluetooth_player_type[i] != 9 && bluetooth_player_type[i] != 2 )
									{
										if( game_die[i] == 2 )
										{
												break;
										}
									}
								}
							}

							// If this player cannot cover the base bet, the round does not start;
							// no refill applies to them.
							if( game_user_money[PLAYER_ME] < game_bet_base )
							{
								noexit = false;
								sutta.showPopup("올인되었습니다!");
								return;
							}
							else
							{
								if( allincount > 0 && game_mode != 0 )
								{
									String out_user="";
									// a_count always ends equal to allincount, since both count
									// players 1 to 3 below the base bet. Three entries are enough
									// because player 0 is never counted here.
									int[] o_idx = new int[3];
									int a_count=0;
									for( i=1; i<4; i++ )
									{
										if( game_user_money[i] < game_bet_base )
										{
											if( allincount == 1 )
											{
												o_idx[0] = i;
												a_count++;
												out_user += bluetooth_player_id[i] + "님이 올인되었습니다.\n";

												// The player is refilled to 500 times the base bet
												// (a base of 100 gives 50000). It is marked used so
												// its nickname is handed away in the swap.
												game_user_money[i] = game_bet_base*500;
												nick_idx_end[i] = 1;

											}
											else
											{
												o_idx[a_count] = i;
												a_count++;
												if( allincount == a_count )
												{
													out_user += bluetooth_player_id[i] + "님이 올인되었습니다.\n";
												}
												else
												{
													// Names are joined with ", ", and only the last name
													// gets the all-in suffix.
													out_user += bluetooth_player_id[i]+", ";
												}

												game_user_money[i] = game_bet_base*500;
												nick_idx_end[i] = 1;
											}
										}
									}

									int l_count=0;
									for( i=4; i<13; i++ )
									{
										if( nick_idx_end[i] == 0 )
										{
											l_count++;
										}
									}

									// Each swap below takes one free slot and leaves it marked
									// used. So at least allincount slots in 4..12 must be free, or
									// the do/while would never end; when there are too few, all of
									// them are freed again.
									if( l_count < allincount )
									{
										for( i=4; i<13; i++)
										{
											nick_idx_end[i] = 0;
										}
									}

									// swap each all-in CPU player's nickname with an unused one
									int rnd;
									for( i=0; i<a_count; i++ )
									{
										do
										{
											// The value is always 4 to 12, a CPU nickname slot
											// outside the seated players 0 to 3. The loop ends
											// only while some free slot remains, which the reset
											// above secures.
											rnd = (get_rand()%9)+4;
										}while( nick_idx_end[rnd] != 0 );

										int tmp_idx = nick_idx_rnd[o_idx[i]];
										int tmp_end = nick_idx_end[o_idx[i]];

										nick_idx_rnd[o_idx[i]] = nick_idx_rnd[rnd];
										nick_idx_end[o_idx[i]] = nick_idx_end[rnd];
										nick_idx_rnd[rnd] = tmp_idx;
										nick_idx_end[rnd] = tmp_end;
										bluetooth_player_id[o_idx[i]] = cpu_name_rnd[nick_idx_rnd[o_idx[i]]];
										
										if( allincount == 1 )
										{
											out_user += bluetooth_player_id[o_idx[i]] + "님이 입장하였습니다.";
										}
										else
										{
											if( i == a_count-1 )
											{
												out_user += bluetooth_player_id[o_idx[i]] + "님이 입장하였습니다.";
											}
											else
											{
												out_user += bluetooth_player_id[o_idx[i]]+", ";
											}
										}
									}

									noexit = true;
									sutta.showPopup(out_user);
									return;
								}
							}

							game_result = null;

							if( game_mode == 0 )
							{
								// Index 0 starts the round locally. Other devices ask connection 0
								// to start it with message 6.
								if( bluetooth_my_index == 0 )
								{
									if( setup_go_check_server )
									{
										setup_waiting  = false;
										game_mode = 0;
										change_phase(4);
										bluetooth_moeny_check = false;
										return;
									}

									game_new_remote();
									game_receive_start(0);
								}
								else
								{
									game_new_remote();
									send(bluetooth_player_connect_id[0], 6, ""+bluetooth_my_index);
								}
							}
							else
							{
								game_new();
							}
							return;
						}
						else if( game_result_type != 0 )
						{
							for( int i=0; i<4; i++ )
							{
								if( game_die[i] == 0 )
								{
									game_die[i] = 1;
								}
							}

							for( int i=0; i<4; i++ )
							{
								if( gresult_winner[i] != -1 )
								{
									game_die[gresult_winner[i]] = 0;
								}
							}

							game_regame_State = 2;
						}
						else
						{
							game_regame_State = 1;
						}

						game_result = null;
						game_regame();
						regame_start = false;

						if( game_mode == 0 )
						{
							if( bluetooth_my_index == 0 )
							{
								game_receive_start_regame(0);
							}
							else
							{
								// Non-host devices request the regame from connection 0 with
								// message 26.
								send(bluetooth_player_connect_id[0], 26, ""+bluetooth_my_index);
							}
							game_status = 13;
						}
					}
				}
				else if( new Rect( 252, 442, 252+113, 442+44 ).contains( x, y ) )
				{
					if( !setup_go_check_client )
					{
						game_regame_State = 0;
						game_item_use_idx = 0;
						game_item_use = false;
						Sound.stopAllSound();
						// When the stored money and the in-game money together are zero or less,
						// the game goes to phase 12 instead of the normal exit.
						if( user_money+game_user_money[PLAYER_ME] <= 0 )
						{
							sutta.stopBluetooth();
							change_phase(12);
						}
						else
						{
							if( game_mode == 0 )
							{
								sutta.stopBluetooth();
								change_phase(3);
							}
							else
							{
								change_phase(2);
							}
						}
					}
				}
				else if( new Rect( 85, 549, 85+286, 549+61 ).contains( x, y ) )
				{
					if( setup_go_check_client )
					{
						game_result_popup = true;
					}
					else if( (game_result_type != 0 && game_result_type != 1) && game_result_type != 4 && game_result_type != 5 && game_result_type != 6 )
					{
						if( game_result_winner != PLAYER_ME )
						{
							touchScreen_press = true;
							indexTouch = 10;
						}
						else
						{
							game_result_popup = true;
						}
					}
					else
					{
						game_result_popup = true;
					}
				}
				else if( !new Rect( 69, 193, 69+343, 193+345 ).contains( x, y ) )
				{
					game_result_popup = true;
				}
			break;

			case 9:
				if( game_mode == 0 )
				{
					// The delay counter must pass 5 before a first card can be picked, and a
					// player picks only once (a value below 0 means not yet picked).
					if( game_first_sel[bluetooth_my_index] < 0 && setfirst_delay_time > 5 )
					{
						for( int i=0; i<8; i++ )
						{
							boolean check_same_Card = false;
							// Cards already picked by other players cannot be picked again; this
							// player's own earlier pick does not block.
							for( int j=0; j<4; j++ )
							{
								if( game_first_sel[j] == i && bluetooth_my_index != j )
								{
									check_same_Card = true;
									break;
								}
							}

							if( !check_same_Card )
							{
								// The cards sit in a grid of 4 columns by 2 rows. Card 5, for
								// example, is at l = 1*97+43 = 140 and t = 1*148+203 = 351.
								l = (i%4)*97+43;
								t = (i/4)*148+203;

								if( new Rect( l, t, l+game_card[20].getWidth(), t+game_card[20].getHeight() ).contains( x, y ) )
								{
									playSE(0);
									if( bluetooth_my_index == 0 )
									{
										game_receive_first( bluetooth_room_player_count, 0, i );
									}
									else
									{
										send( bluetooth_player_connect_id[0], 4, "0,"+bluetooth_my_index+","+i );
									}
									break;
								}
							}
						}
					}
				}
				else
				{
					if( game_first_sel[PLAYER_ME] < 0 )
					{
						for( int i=0; i<8; i++ )
						{
							if( game_first_sel[1] != i && game_first_sel[2] != i && game_first_sel[3] != i )
							{
								l = (i%4)*97+43;
								t = (i/4)*148+203;

								if( new Rect( l, t, l+game_card[20].getWidth(), t+game_card[20].getHeight() ).contains( x, y ) )
								{
									game_first_sel[PLAYER_ME] = i;
									playSE(0);
									break;
								}
							}
						}
					}
				}
			break;
		}
	}

	public void game_pointer_move( int x, int y )
	{
		if( game_status == 5 && (game_result_type == 0 || game_result_type == 1) )
		{
			return;
		}

		int move;

		switch( game_status )
		{
			case 2:
				if( game_check_active )
				{
					move = y-game_check_base_y;

					// A single move of more than 30 px flips the card open at once, using the drag
					// distance as its speed. Smaller moves add up, clamped at 0, until half the
					// card height minus 10 is reached.
					if( move > 30 )
					{
						game_status = 3;
						game_open_speed = move;
					}
					else
					{
						game_check_pos += move;

						if( game_check_pos < 0 )
						{
							game_check_pos = 0;
						}

						if( game_check_pos >= (game_check_card[1].getHeight()/2)-10)
						{
							game_status = 3;
							game_open_speed = 10;
						}

						// The base is reset after each move so the next move adds only the new
						// distance.
						game_check_base_y = y;
					}
				}
			break;
		}
	}
}
