package com.jalvito.choice.sutta;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;

public class suttaGame {

	boolean touchScreen_press = false;

	String[] cpu_name_rnd = new String[13];

	int[] nick_idx_rnd = new int[13];

	int indexTouch;
	int game_mode=1;

	Bitmap[] popup_img=null;
	
	Bitmap[] setting_ui=null;

	// 방만들기용 변수
	Bitmap[] bluetooth_ui;
	Bitmap main_back;

	boolean bluetooth_owner= false;
	String Phone_Model;
	suttaButton[] bluetooth_buttons=null;
	
	String[]  bluetooth_player_id=null;
	int[]     bluetooth_player_type=null;
	boolean[] bluetooth_player_check=null;
	int[]     bluetooth_player_connect_id=null;
	
	int bluetooth_roommax;
	int bluetooth_room_player_count;
	boolean bluetooth_moeny_check;
	boolean bluetooth_nomoney_check;
	boolean bluetooth_lost_connect;
	int bluetooth_mission;
	
	
	int bluetooth_my_type;
	int bluetooth_my_index;
	int room_msg_idx;
	boolean bluetooth_server;

	int game_result_type;
	int[] game_first_sel;
	int[] game_die;
	int[] game_minuse_money;
	
	
	void bluetooth_init(){
		if( sutta.startBluetooth() == false ){
			sutta.showMessage("블루투스를 사용할 수 없습니다!");
			change_phase(2);
		}

		if( main_back == null )
			main_back = gameRes.loadImage( R.drawable.main_back );

		if( bluetooth_ui == null ){
			bluetooth_ui = new Bitmap[17];
			// Slots 1-6 pair as idle/pressed images for buttons 0-2 (idle i*2+1, pressed i*2+2),
			// e.g. button 1 uses slots 3 and 4; loops assume consecutive drawable ids.
			for( int i=0; i<5; i++ )
				bluetooth_ui[i] = gameRes.loadImage( R.drawable.bluetooth0 + i );
			bluetooth_ui[5] = gameRes.loadImage( R.drawable.bluetooth7 );
			bluetooth_ui[6] = gameRes.loadImage( R.drawable.bluetooth8 );
			for( int i=7; i<9; i++ )
				bluetooth_ui[i] = gameRes.loadImage( R.drawable.bluetooth0 + i );
			for( int i=0; i<3; i++ )
				bluetooth_ui[i+9] = gameRes.loadImage( R.drawable.online00 + i );
			bluetooth_ui[12] = gameRes.loadImage( R.drawable.textbox );
			bluetooth_ui[13] = gameRes.loadImage( R.drawable.bluetooth9 );
		}


		if( popup_img == null ){
			popup_img = new Bitmap[3];
			for( int i=0; i<3; i++ )
				popup_img[i] = gameRes.loadImage( R.drawable.exit_panel + i );
		}

		bluetooth_buttons = new suttaButton[3];
		bluetooth_buttons[0] = new suttaButton(146, 372);
		bluetooth_buttons[1] = new suttaButton(146, 437);
		bluetooth_buttons[2] = new suttaButton(331, 321);

		bluetooth_room_player_count=0;

		bluetooth_my_type = -1;
		bluetooth_my_index = -1;

		bluetooth_moeny_check=false;
		// The player arrays must already hold at least five entries.
		for( int i=0; i<5; i++ ){
			bluetooth_player_id[i]="Empty";
			bluetooth_player_type[i]= -1;
			bluetooth_player_check[i]=false;
			bluetooth_player_connect_id[i]= -1;			
		}

		Phone_Model = Build.MODEL;
		// Seat limit depends on the device model: 2, 4 for the listed models, otherwise 3.
		if( Phone_Model.equals("SHW-M100S") ){
			bluetooth_roommax= 2;
		}else if( Phone_Model.equals("IM-A690S") ||
				  Phone_Model.equals("Nexus One" ) ||
				  Phone_Model.equals( "Nexus S" )    ||
				  Phone_Model.equals("IM-A730S")   || 
				  Phone_Model.equals("SHW-M200S")  || 
				  Phone_Model.equals("SK-S100"   )  || 
				  Phone_Model.equals("SK-S150"   )   || 
				  Phone_Model.equals("XT800W")   ){
			bluetooth_roommax= 4;
		}else{
			bluetooth_roommax= 3;
		}

		// Slots 14-16 are written on every call, so bluetooth_ui must be the 17-slot array
		// allocated here, not the 12-slot one from bluetooth_room_init.
		bluetooth_ui[14] = gameRes.loadImage( R.drawable.shop14 );
		bluetooth_ui[15] = gameRes.loadImage( R.drawable.shop23 );
		bluetooth_ui[16] = gameRes.loadImage( R.drawable.shop24 );

		room_msg_idx=0;

		// Seat 0 is always the host, reached through connection id 0.
		bluetooth_player_connect_id[0]  = 0;
	}

	void bluetooth_exit(){
		bluetooth_ui = null;
		popup_img = null;
	}

	void bluetooth_cancel(){
		sutta.showMessage("블루투스를 켜신 후 다시 시도해 주십시오!");
		change_phase( 2 );
	}

	void bluetooth_guest_in( int idx ){
		int game_id=  1; 
		System.out.println("#B-send-GAME_MSG_ROOM_IN_PLAYER_INFO = " +idx);
		send( idx, 9, "" + idx + "," + game_id);
	}

	void bluethoth_guest_send_inf( String bName, int connect_id, int user_game_id ){
		int game_id=  1; 

		System.out.println("#B-send-GAME_MSG_ROOM_IN_PLAYER_INFO_SEND = " + user_game_id );

		// Both sides must use the same game_id; a mismatch shows room message 12, the version
		// warning.
		if( game_id != user_game_id ){
			System.out.println("#B-s-0");
			bluetooth_room_msg( 12 ); // 서로 버젼이 달라서 참가할수없다.
			System.out.println("#B-s-1");
		}else{
			System.out.println("#B-s-");

			send( bluetooth_player_connect_id[0], 10, bName + "," +
					bluetooth_my_type + "," + connect_id + "," +game_id);
		}
	}
	
	void bluetooth_connected( boolean owner, String bName, int type, int connect_id, int user_game_id ){
		int game_id= 1;
		if( game_id != user_game_id ){
			// Message 99 tells a joiner with another game_id that it cannot join.
			send( connect_id, 99, "" );
		}else{
			if( owner ){
				bluetooth_player_id[0] = bName;
				bluetooth_player_type[0] = 0;
				bluetooth_room_player_count++;
			}else{
				if( type == 1 ){ //선수이면
					if( bluetooth_room_player_count < 4 ){
						send( connect_id, 20, "" + bluetooth_room_player_count );

						// bluetooth_room_player_count doubles as the next free seat index: the
						// owner takes 0, players take 1-3, and message 20 tells the guest which
						// seat it got.
						bluetooth_player_id[ bluetooth_room_player_count] = bName;
						bluetooth_player_type[ bluetooth_room_player_count] = type;
						bluetooth_player_connect_id[ bluetooth_room_player_count] = connect_id;
						bluetooth_room_player_count++;
					}else
						send( connect_id, 22, "" );
				}else
					if( bluetooth_player_type[4] == -1 ){
						send( connect_id, 20, "4" );
						bluetooth_player_id[4] = bName;
						bluetooth_player_type[4] = 4;
						bluetooth_player_connect_id[4] = connect_id;
					}else
						send( connect_id, 23, "" );
			}
		}
	}

	void bluetooth_room_info_request(int type){
		String send_room_info="";
		int pCount=1;
		int rnd_idx;
		int r_count=1;

		for( int i=1; i<5; i++ )
			if( bluetooth_player_type[i] == 0 ||
				bluetooth_player_type[i] == 1 ||
				bluetooth_player_type[i] == 4 )
				r_count++;
		playSE( 27 );

		// Empty seats are filled only on a host fill request once real members (host counted as 1,
		// plus slot types 0, 1, 4) reach bluetooth_roommax.
		if( type == 0 && r_count >= bluetooth_roommax ) //방 팀 채우기
			for( int i=1; i<5; i++ ){
				if( bluetooth_player_type[i] == -1 ||
					bluetooth_player_type[i] == 9 ||
					bluetooth_player_type[i] == 2 ){
					if( i < 4 ){ // cpu 붙이기
						// nick_idx_rnd is the permutation of 0..12 made in bluetooth_room_init, so
						// the index stays inside cpu_name_rnd.
						rnd_idx = nick_idx_rnd[i];
						bluetooth_player_id[i] = cpu_name_rnd[rnd_idx];
						if( bluetooth_my_type == 0 )
							bluetooth_player_type[i] = 9;
						else
							bluetooth_player_type[i] = 2;
						pCount++;
					}else
						bluetooth_player_id[i] = "없음"; // 마지막 자리 비우기
				}
			}
		for( int i=0; i<5; i++ ){
			// Room info is five "type,id," pairs followed by the mission, e.g. host A, guest B,
			// one CPU, an empty slot and no spectator with mission 1 give
			// "0,A,1,B,9,C,-1,Empty,-1,없음,1".
			send_room_info += bluetooth_player_type[i];
			send_room_info += ",";
			send_room_info += bluetooth_player_id[i];
			send_room_info += ",";
		}
		
		send_room_info += bluetooth_mission;
		System.out.println("#B-send-GAME_MSG_ROOMINFO == " + send_room_info);

		// Only connections in state 3 receive the room info; slot 0 is the host itself.
		for( int i=1; i<5; i++ )
			if( sutta.getState( bluetooth_player_connect_id[i] ) == 3 ){				
				send( bluetooth_player_connect_id[i], 8, send_room_info );
			}
		
		game_mode = 0;
	}
	
	void bluetooth_receive_my_index(int p_idx) {
		bluetooth_my_index = p_idx;
		
		// Message 21 acknowledges the seat index back to the host.
		send( bluetooth_player_connect_id[0], 21, "" );
	}
	
	void bluetooth_receive_roominfo(int[] tmp_types, String[] tmp_ids) {
		playSE( 27 );
		for( int i=0; i<5; i++ ){
			bluetooth_player_id[i] = tmp_ids[i];
			// CPU seats travel as 9 from the host and as 2 from a guest; each side maps them to
			// its own code (host 9, guest 2), matching the fill in bluetooth_room_info_request.
			if( bluetooth_my_type == 0 ){
				if( tmp_types[i] == 2 )
					bluetooth_player_type[i] = 9;
				else
					bluetooth_player_type[i] = tmp_types[i];
			}else{
				if( tmp_types[i] == 9 )
					bluetooth_player_type[i] = 2;
				else
					bluetooth_player_type[i] = tmp_types[i];
			}
		}
		
		change_phase( 14 );
	}

	void bluetooth_draw(){

		gameGraphics.drawImage( main_back, 0, 0 );

		gameGraphics.drawImage(bluetooth_ui[13], 106, 318);
		
		int tx = 164;
		gameGraphics.drawImage(bluetooth_ui[0], tx, 300);

		switch( sutta.getState(0) ){
		case 0: 
			for( int i=0; i<bluetooth_buttons.length; i++ ){
				if( bluetooth_buttons[i].ani < 0 )
					gameGraphics.drawImage( bluetooth_ui[i*2+1], bluetooth_buttons[i].x, bluetooth_buttons[i].y );			
				else{
					gameGraphics.drawImage( bluetooth_ui[i*2+2], bluetooth_buttons[i].x, bluetooth_buttons[i].y );
					bluetooth_buttons[i].ani ++;
					// The press animation runs for seven frames before the button acts, then the
					// button is reset so it can be pressed again.
					if( bluetooth_buttons[i].ani == 7 ){
						
						for( int j=0; j < 5; j++ )
							bluetooth_player_type[j] = -1;
						
						bluetooth_my_type = 0;
							
						for( int j=0; j < 4; j++ ){
							game_first_sel[j] = -1;
							game_die[j] = 0;
							game_minuse_money[j] = 0;
						}
						game_result_type = 0;

						bluetooth_my_index = 0;
						
						// Button 0 hosts a room in seat 0, button 1 joins as a guest via the
						// device list, button 2 returns to phase 2.
						if( i == 0 ){
							bluetooth_server = true;
							bluetooth_owner = true;
							bluetooth_my_type = 0;
							bluetooth_my_index = 0;
							sutta.listenBluetooth();
							change_phase( 14 );
						}else if( i == 1 ){
							bluetooth_server = false;
							bluetooth_owner = false;
							bluetooth_my_type = 1;
							sutta.showDeviceList_play();
						}else if( i == 2 ){
							change_phase( 2 );
						}
						bluetooth_buttons[i].init();
					}
				}
			}
			break;
		case 1: gameGraphics.setColor( 0, 0, 0 );
			gameGraphics.drawText( 25, "방에 참여 중입니다.", 240, 391, 1 );
			break;
		case 2: 
			gameGraphics.setColor( 0, 0, 0 );
			gameGraphics.drawText( 25, "방에 연결 중입니다.", 240, 391, 1 );
			break;
		case 3: 
			gameGraphics.setColor( 0, 0, 0 );
			gameGraphics.drawText( 25, "방 정보 가져오는 중..", 240, 391, 1 );
			break;
		default: 
			break;
		}

		if( sutta.getState(0) != 0 ){
			if( room_msg_idx == 1 ){
				gameGraphics.drawImage( bluetooth_ui[14], 90, 309 );			
				if( touchScreen_press && indexTouch == 0 )
					gameGraphics.drawImage( bluetooth_ui[16], 180, 435 );
				else
					gameGraphics.drawImage( bluetooth_ui[15], 180, 435 );			
				gameGraphics.setColor( 0, 0, 0 );
				gameGraphics.drawText( 26, "참가자 모두 차서 게", 240, 349, 1 );
				gameGraphics.drawText( 26, "참가할 수 없습니다.", 240, 379, 1 );

			}else if( room_msg_idx == 12 ){
				gameGraphics.drawImage( bluetooth_ui[14], 90, 309 );			
				if( touchScreen_press && indexTouch == 0 )
					gameGraphics.drawImage( bluetooth_ui[16], 180, 435 );
				else
					gameGraphics.drawImage( bluetooth_ui[15], 180, 435 );			
				gameGraphics.setColor( 0, 0, 0 );
				gameGraphics.drawText( 26, "동일한 게임이아니거", 240, 344, 1 );
				gameGraphics.drawText( 26, "나 버전이 달라서 참", 240, 374, 1 );
				gameGraphics.drawText( 26, "가할 수 없습니다.", 240, 404, 1 );

			}else if( room_msg_idx == 2 ){
				gameGraphics.drawImage( bluetooth_ui[14], 90, 309 );			
				if( touchScreen_press && indexTouch == 0 )
					gameGraphics.drawImage( bluetooth_ui[16], 180, 435 );
				else
					gameGraphics.drawImage( bluetooth_ui[15], 180, 435 );			
				gameGraphics.setColor( 0, 0, 0 );
				gameGraphics.drawText( 26, "이미 게임판이 지정", 240, 344, 1 );
				gameGraphics.drawText( 26, "되어있어 지정할 수", 240, 374, 1 );
				gameGraphics.drawText( 26, "없습니다.", 240, 404, 1 );
			}
		}
			
		// -1 hides the notice; any value of 0 or more shows it, counting one per frame until it
		// passes 40.
		if( tap_message_timer >= 0 ){ //탭 메생지
			tap_message_timer++;
			gameGraphics.drawImage( bluetooth_ui[12], 73, 606 );
			gameGraphics.setColor( 255, 255, 255 );
			gameGraphics.drawText( "갤럭시 탭에서만 지원됩니다.", 88, 618, 0 );
			if( tap_message_timer > 40 )
				tap_message_timer = -1;
		}
	}

	void bluetooth_pointer_press( int x, int y ){
		if( sutta.getState(0) == 0 ){
			for( int i=0; i<bluetooth_buttons.length; i++ ){
				Rect rect = new Rect(bluetooth_buttons[i].x, bluetooth_buttons[i].y,	
					bluetooth_buttons[i].x + bluetooth_ui[i*2+1].getWidth(), 
					bluetooth_buttons[i].y + bluetooth_ui[i*2+1].getHeight() ); 
				// A button already animating ignores further presses; the hit area is the size of
				// its idle image.
				if( rect.contains( x, y ) && bluetooth_buttons[i].ani < 0 ){
					bluetooth_buttons[i].ani = 0;
					playSE( 0 );
				}
			}
		}else{
			if( room_msg_idx == 1 || room_msg_idx == 2 || room_msg_idx == 12 )
				if( new Rect( 180, 430, 309, 494 ).contains( x, y ) ){
					playSE( 0 );
					indexTouch = 0;
					touchScreen_press = true;
			}
		}
	}

	void bluetooth_pointer_move( int x, int y ){
	}

	void bluetooth_pointer_release( int x, int y ){
		System.out.println("a-1");
		if( sutta.getState( 0 ) != 0 ){
			System.out.println("a-2");
			if( room_msg_idx == 1 || room_msg_idx == 2 || room_msg_idx == 12 ){
				System.out.println("a-3" + touchScreen_press + ", indexTouch = " + indexTouch );
				// Closing a popup needs the release to land on the OK button after a press there;
				// it leaves the room and stops Bluetooth.
				if( new Rect( 180, 430, 309, 494 ).contains( x, y ) && indexTouch == 0 ){
					System.out.println("a-4");
					room_msg_idx = 0;
					change_phase( 3 );
					sutta.stopBluetooth();	
				} 
			}
		}

		System.out.println("a-5");
		touchScreen_press = false;
	}

	/**
	 * ani is -1 while idle and counts frames once pressed.
	 */
	class suttaButton {
		boolean enable = false;
		int x, y;
		int ani;
		
		public suttaButton( int _x, int _y ){
			x = _x;
			y = _y;
			ani = -1;
		}
		
		public void set( int _x, int _y, boolean _enable ){
			x = _x; y = _y; enable = _enable;
			ani = -1;
		}
		
		public void init(){
			ani = -1;
		}
		
	}
	
	int tap_message_timer=-1;
	
	void bluetooth_room_init(){
		bluetooth_nomoney_check=false;
		for( int i=0; i<13; i++ )
			nick_idx_rnd[i] = i;
		// Each pass swaps two entries, so the array stays a permutation of 0..12 with no repeats.
		for( int i=0; i<13; i++ ){
			int rnd_idx = get_rand2() % 13;
			int rnd_in=nick_idx_rnd[rnd_idx];
			nick_idx_rnd[rnd_idx] = nick_idx_rnd[i];
			nick_idx_rnd[i] = rnd_in;
		}

		if( sutta.startBluetooth() == false ){
			sutta.showMessage("블루투스를 사용할 수 없습니다!");
			change_phase( 2 );
		}
		
		if( main_back == null )
			main_back = gameRes.loadImage( R.drawable.main_back );

		if( bluetooth_ui == null ){
			bluetooth_ui = new Bitmap[12];
			bluetooth_ui[0] = gameRes.loadImage( R.drawable.bluetooth0 );
			for( int i=1; i<7; i++ )
				bluetooth_ui[i] = gameRes.loadImage( R.drawable.bluetooth1 + (i-1));
		}

		// This screen keeps its popup panels in slots 7-9, unlike slots 14-16 in bluetooth_init.
		bluetooth_ui[7] = gameRes.loadImage( R.drawable.shop14 );
		bluetooth_ui[8] = gameRes.loadImage( R.drawable.shop23 );
		bluetooth_ui[9] = gameRes.loadImage( R.drawable.shop24 );
		
		setting_ui=null;
		setting_ui = new Bitmap[15];
		setting_ui[3] = gameRes.loadImage( R.drawable.setting03 );
		setting_ui[4] = gameRes.loadImage( R.drawable.setting04 );
		setting_ui[5] = gameRes.loadImage( R.drawable.setting05 );
		setting_ui[6] = gameRes.loadImage( R.drawable.setting06 );
		setting_ui[7] = gameRes.loadImage( R.drawable.setting07 );
		setting_ui[14] = gameRes.loadImage( R.drawable.setting14 );

		popup_img = null;
		if( popup_img == null ){
			popup_img = new Bitmap[3];
			for( int i=0; i<3; i++ )
				if( i != 1 )
					popup_img[i] = gameRes.loadImage( R.drawable.exit_panel + i );
			popup_img[1] = gameRes.loadImage( R.drawable.game_shop01 );
		}

		room_msg_idx=0;

		// Only the host resets the mission; guests keep the value sent in the room info.
		if( bluetooth_my_type == 0 ){
			bluetooth_mission = 1;
		}

		bluetooth_lost_connect =false;
		
	}

	void bluetooth_room_exit(){
		bluetooth_ui = null;
		popup_img = null;
		setting_ui = null;
	}	

	void bluetooth_room_msg( int idx ){
		room_msg_idx = idx;
	}
	
	void setBluetoothMission( int fmission ){
		bluetooth_mission = fmission;
		System.out.println( "bluetooth_mission = " + bluetooth_mission );
	}
	
}
