package com.jalvito.choice.sutta;

import android.content.Context;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.GregorianCalendar;

public class suttaGame {
	
	boolean bluetooth_server;
	
	private Sound sound = null ;
	static boolean information = false;
	boolean game_item, game_menu;
	boolean game_item_shop;
	int game_item_page, game_menu_page;
	int gallery_state;
	int popup_idx;
	long rand_seed2;
	static boolean bUpdateMark = false;
	int[] se_pool = new int[30];

	/** 아이템 갯수 */
	int[] user_item = new int[6];
	
	int[] user_gallery_list_id = new int[100];			// 유저를 위한 갤러리 정보 save
	int[] user_gallery_list_state = new int[100];
	int[] user_gallery_list_price = new int[100];
	String[] user_gallery_name = new String[100];
	String[] user_gallery_g_url = new String[100];
	String[] user_gallery_d_url = new String[100];

	int[] user_dealer_list_id = new int[100];			// 유저를 위한 딜러 정보 save
	int[] user_dealer_list_state = new int[100];
	int[] user_dealer_list_price = new int[100];
	String[] user_dealer_name = new String[100];
	String[] user_dealer_g_url = new String[100];
	String[] user_dealer_d_url = new String[100];

	gameDeck[][] game_player_deck = new gameDeck[4][];
	int[] game_deck = new int[20];
	int[][] game_deck_pos = {{35, 544, 131, 544}, {376, 195, 376, 134}, {227, 10, 166, 10}, {10, 279, 10, 340}};
	long[] game_user_money = new long[4];
	String[] cpu_name_rnd = new String[13];
	final int game_player_count = 4;
	final int game_player_deck_size = 2;
	int game_mode = 1;
	Bitmap[] setting_ui = null;
	Bitmap[] gametip_ui = null;
	String[] bluetooth_player_id = null;
	int[] bluetooth_player_type= null;
	boolean[] bluetooth_player_check= null;
	boolean[] bluetooth_player_check_1= null;
	boolean[] bluetooth_player_check_2= null;
	boolean[] bluetooth_player_check_twopae= null;
	boolean[] bluetooth_player_check_ani= null;
	int[] bluetooth_player_connect_id= null;
	int tap_message_timer = -1;
	Bitmap mark = null;
	Bitmap mark2 = null;
	int nwScreen, nhScreen;
	int main_phase, main_phase_next;
	int main_status;
	long rand_seed;
	int todayymmdd;
	int todayCount;
	/**
	 * Static, so the money and record values are shared by every instance and survive a new
	 * suttaGame.
	 */
	static long user_money;
	static int user_win, user_lose, user_draw, user_nomoney;
	static int user_point, user_today_getmoney;
	
	
	int deal_idx;
	int user_gallery_count;
	int user_dealer_count;
	boolean game_regame_flag = false; 
	boolean game_start;
	boolean game_item_shop_touch;
	boolean fullmode;
	boolean option_bgm;
	boolean option_se;
	boolean option_mission;
	boolean option_vib;
	int appVersion;
	boolean agree_num;
	boolean agree_pay;
	public static String ad_type;
	public static String ad_url;
	boolean main_notice_gift_check;

	int PLAYER_ME = 0;

	int[] game_first_sel = new int[game_player_count];
	int[] game_die = new int[game_player_count];
	int[] game_minuse_money = new int[game_player_count];
	suttaButton[] game_bet_buttons = null;
	int[] gresult_winner = new int[game_player_count];
	int[] game_first_card = new int[20];
	Context mContext;
	boolean todayEnd;
	boolean setup_waiting;

	/**
	 * Hand names indexed by rank value; index 0 is a placeholder.
	 */
	final String[] game_order_str = {
		"-","망통","한끗","두끗","세끗","네끗","다섯끗","여섯끗","일곱끗","여덟끗","가보","세륙","장사","장삥","구삥",
		"독사","알리","삥땡","이땡","삼땡","사땡","오땡","육땡","칠땡","팔땡","구땡","장땡","13광땡","18광땡","38광땡",
		"사구","멍텅구리사구","삼칠땡잡이","암행어사"
	};					
	
	final int game_split_decks = 10;
	final int game_split_frame_max = game_split_decks;

	Bitmap[] game_check_card = null;
	
	final int game_check_move = 10;
	final int game_check_open = 30;
	
	betMoney[] game_bet_move_money = new betMoney[5];

	long[] game_bet_user = new long[game_player_count];
	
	Bitmap[] game_myorder_effect = null;
	Bitmap[] game_menu_img = null;
	Bitmap[] game_item_img = null;
	suttaButton[] game_menu_buttons = null;
	
	long[]get_real_money = new long[5];
	boolean money_check_setup = false;
	boolean bluetooth_nomoney_check;
	int dealler_ani_type;
	boolean gameshop_release;
	boolean gamemenu_release;
	boolean start_chrk;
	long start_Time;
	public suttaGame(Context context) {
		mContext = context;
		bluetooth_nomoney_check = false;
		ad_type = "0";
		ad_url = "http://ads.example/choice/ads/bn1.php";
		rand_seed = System.currentTimeMillis();
		user_money = 10000L;
		user_win = 0;
		user_lose = 0;
		user_draw = 0;
		user_nomoney = 0;
		user_point = 0;
		user_today_getmoney = 0;
		user_item[0] = 3;
		user_item[1] = 3;
		user_item[2] = 3;
		user_item[3] = 3;
		user_item[4] = 3;
		user_item[5] = 3;
		deal_idx = 0;
		user_gallery_count = 0;
		user_dealer_count = 0;
		for(int i=0; i<100; i++) {
			user_gallery_list_id[i] = 0;
			user_gallery_list_state[i] = 0;
			user_dealer_list_id[i] = 0;
			user_dealer_list_state[i] = 0;
			user_gallery_list_price[i] = 0;
			user_dealer_list_price[i] = 0;
			user_gallery_name[i] = "";
			user_dealer_name[i] = "";
			user_dealer_g_url[i] = "";
			user_dealer_d_url[i] = "";
			user_gallery_g_url[i] = "";
			user_gallery_d_url[i] = "";
		}
		// 기본 딜러/갤러리(999번)를 장착 상태로 둔다
		deal_idx = 0;
		// One default dealer and gallery entry, id 999 in state 2, are present until loaddata
		// replaces the lists.
		user_dealer_count = 1;
		user_dealer_list_id[0] = 999;
		user_dealer_list_state[0] = 2;
		user_gallery_count = 1;
		user_gallery_list_id[0] = 999;
		user_gallery_list_state[0] = 2;
		user_gallery_name[0] = "홍길순";
		sutta.UserNickName = "NULL";
		information = false;
		cpu_name_rnd[0] = "썸뜩이";
		cpu_name_rnd[1] = "윤이사";
		cpu_name_rnd[2] = "박과장";
		cpu_name_rnd[3] = "디제이팍";
		cpu_name_rnd[4] = "선녀뉨";
		cpu_name_rnd[5] = "안경빨4위";
		cpu_name_rnd[6] = "강세형";
		cpu_name_rnd[7] = "박군";
		cpu_name_rnd[8] = "겜신";
		cpu_name_rnd[9] = "오로라정";
		cpu_name_rnd[10] = "본부장";
		cpu_name_rnd[11] = "현빈앓이";
		cpu_name_rnd[12] = "참이슬이";
		fullmode = false;
		option_bgm = true;
		option_se = true;
		option_mission = true;
		option_vib = true;
		appVersion = 205;
		agree_num = false;
		agree_pay = false;
		main_notice_gift_check = false;
		// The mark must be read before loaddata, since it decides how the money field is decoded.
		readUpdateMark(mContext);
		if(bUpdateMark)	loaddata(mContext,true);
		else loaddata(mContext,false);
		// Raises an older stored version to the current one and saves, so the file is rewritten in
		// the long layout.
		if(appVersion < 205) {
			appVersion = 205; 
			savedata(mContext);
		}
		// The daily limit applies only when fullmode is off.
		if(!fullmode){
			GregorianCalendar today = new GregorianCalendar();
			int year = today.get(today.YEAR);
			int month = today.get(today.MONTH);
			month ++;
			int yoil = today.get(today.DATE);
			// Month and day are joined without zero padding, and the result is compared with the
			// stored todayymmdd as text.
			String uymd = year+""+month+""+yoil;

			System.out.println(year);
			System.out.println(month);
			System.out.println(yoil);

		      if(uymd.equals(todayymmdd+"")){
		    	 
					System.out.println("----------Day Same! ");
					// Up to 50 plays a day are counted; at 50 or more todayEnd is set.
					if(todayCount < 50){
						todayEnd = false;
					}else{
						todayEnd = true;
					}

		      }else{
		    	  // A new day resets the count and saves at once, so a restart the same day sees
		    	  // the matching date.
		    	  todayymmdd = Integer.parseInt(uymd);
		    	  todayCount = 0;
		    	  todayEnd = false;
		    	  savedata(mContext);
					System.out.println("----------Day changed! ");
		      }
		}
		sound = new Sound( context );
		for( int i = 0; i < se_pool.length; i++ ) {
			// Relies on the 30 sound resources having consecutive ids starting at
			// sutta_btnclick01.
			se_pool[i] = Sound.createSoundPool(R.raw.sutta_btnclick01 + i);
		}
	
		int i;
		for(i=0; i<5; i++) {
			game_first_get = -1;
		}
		
		setup_waiting = true;
		tap_message_timer = -1;
		bluetooth_player_connect_id = new int[5];
		bluetooth_player_id = new String[5];
		bluetooth_player_type= new int[5];
		bluetooth_player_check= new boolean[5];
		bluetooth_player_check_1= new boolean[5];
		bluetooth_player_check_2= new boolean[5];
		bluetooth_player_check_ani= new boolean[5];
		bluetooth_player_check_twopae= new boolean[5];
		
		for(i=0; i<5; i++) bluetooth_player_check_ani[i] = false;
		dealler_ani_type = -1;
		gameshop_release = false;
		gamemenu_release = false;
		
		{
			TelephonyManager phoneMgr = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
			sutta.udid = phoneMgr.getDeviceId();
			sutta.uPhone = phoneMgr.getLine1Number();
			sutta.uCompany = phoneMgr.getNetworkOperatorName();
			if( sutta.uCompany.equalsIgnoreCase("SKTelecom") ) sutta.uCompany = "SKT";
            if( sutta.uCompany.equalsIgnoreCase("olleh") ) sutta.uCompany = "KT";
			Display dis = ( ( WindowManager )mContext.getSystemService( Context.WINDOW_SERVICE ) ).getDefaultDisplay();
			dis.getWidth();
			dis.getHeight();
		}
		start_chrk = false;
		start_Time = System.currentTimeMillis();
		mark = gameRes.loadImage(R.drawable.grade);
		mark2 = gameRes.loadImage(R.drawable.grade2);
	}
	
	void send( int to_idx, int protocol_idx, String msg_str ) {
		String def = "##SEND ";
		System.out.println( def + "r idx=" + to_idx + ", msg=" + protocol_idx + ", extra" + msg_str );
		// Wire format is the protocol number, a colon, then the text, for example 7 and "ab"
		// become "7:ab".
		msg_str = Integer.toString(protocol_idx) + ":" + msg_str;
		sutta.write(to_idx, msg_str.getBytes());
	}
	
	public long getUserMoney(){
		// Stored money is kept in thousands; 10000 stored is reported as 10000000.
		return user_money*1000L;
	}
	
	/**
	 * Field order and types must match savedata and savedata2 exactly, because the file has no
	 * tags and is read back by position.
	 */
	public void loaddata(Context context, boolean _new){

		FileInputStream fis;

		try {
		fis = context.openFileInput("stage");

		DataInputStream dis = new DataInputStream(fis);
		try {

			todayymmdd = dis.readInt();
			todayCount = dis.readInt();
			// The money field is an int when written by savedata2 and a long when written by
			// savedata; _new picks which width to read, so a wrong flag shifts every later field.
			if(!_new)user_money = dis.readInt();
			else user_money = dis.readLong();
			user_win = dis.readInt();
			user_lose = dis.readInt();
			user_draw = dis.readInt();
			user_nomoney = dis.readInt();
			user_point = dis.readInt();
			user_today_getmoney = dis.readInt();
			user_item[0] = dis.readInt();
			user_item[1] = dis.readInt();
			user_item[2] = dis.readInt();
			user_item[3] = dis.readInt();
			user_item[4] = dis.readInt();
			user_item[5] = dis.readInt();
			deal_idx = dis.readInt();
			appVersion = dis.readInt();
			
			user_gallery_count = dis.readInt();
			user_dealer_count = dis.readInt();

			for(int i=0; i<100; i++) {
				user_gallery_list_id[i] = dis.readInt();
				user_gallery_list_state[i] = dis.readInt();
				user_gallery_list_price[i] = dis.readInt();

				user_dealer_list_id[i] = dis.readInt();
				user_dealer_list_state[i] = dis.readInt();
				user_dealer_list_price[i] = dis.readInt();
			}

			fullmode = dis.readBoolean();
			option_bgm = dis.readBoolean();
			option_se = dis.readBoolean();
			option_mission = dis.readBoolean();
			option_vib = dis.readBoolean();
			agree_num = dis.readBoolean();
			agree_pay = dis.readBoolean();
			sutta.UserNickName = dis.readUTF();
			information = dis.readBoolean();
			dis.close();
			fis.close();
		} catch (IOException e) {
		}
		
		} catch (FileNotFoundException e) {
		e.printStackTrace();
		}
		
	}


	public void savedata(Context context){

		FileOutputStream fos;

		try {
		fos = context.openFileOutput("stage", Context.MODE_PRIVATE);

		DataOutputStream dos = new DataOutputStream(fos);
		try {

			dos.writeInt(todayymmdd);
			dos.writeInt(todayCount);
			// The stored money is the sum of the wallet and this player's table money, so table
			// winnings are kept across restarts.
			dos.writeLong(user_money+game_user_money[PLAYER_ME]);
			dos.writeInt(user_win);
			dos.writeInt(user_lose);
			dos.writeInt(user_draw);
			dos.writeInt(user_nomoney);
			dos.writeInt(user_point);
			dos.writeInt(user_today_getmoney);
			dos.writeInt(user_item[0]);
			dos.writeInt(user_item[1]);
			dos.writeInt(user_item[2]);
			dos.writeInt(user_item[3]);
			dos.writeInt(user_item[4]);
			dos.writeInt(user_item[5]);
			dos.writeInt(deal_idx);
			dos.writeInt(appVersion);

			dos.writeInt(user_gallery_count);
			dos.writeInt(user_dealer_count);

			for(int i=0; i<100; i++) {
				dos.writeInt(user_gallery_list_id[i]);
				dos.writeInt(user_gallery_list_state[i]);
				dos.writeInt(user_gallery_list_price[i]);

				dos.writeInt(user_dealer_list_id[i]);
				dos.writeInt(user_dealer_list_state[i]);
				dos.writeInt(user_dealer_list_price[i]);
			}
			dos.writeBoolean(fullmode);
			dos.writeBoolean(option_bgm);
			dos.writeBoolean(option_se);
			dos.writeBoolean(option_mission);
			dos.writeBoolean(option_vib);
			dos.writeBoolean(agree_num);
			dos.writeBoolean(agree_pay);
			dos.writeUTF(sutta.UserNickName);
			dos.writeBoolean(information);
			dos.close();
			fos.close();
			
			// Marks the file as holding a long money field, which makes the next start call
			// loaddata with _new true.
			writeUpdateMark(mContext);
		} catch (IOException e) {
		}
		
		} catch (FileNotFoundException e) {
		e.printStackTrace();
		}
	}

	public static void writeUpdateMark(Context context){

		FileOutputStream fos;
		DataOutputStream dos = null;
		try {

			fos = context.openFileOutput("update_", Context.MODE_PRIVATE);
			dos = new DataOutputStream(fos);

		} catch (FileNotFoundException e) {
			return;	
		}

		try {

			boolean chk = true;
			dos.writeBoolean(chk);
			dos.close();
			fos.close();

		} catch (IOException e) {
		}

	}
	
	public static void readUpdateMark(Context context){

		FileInputStream fis;
		DataInputStream dis = null;
		try {

			fis = context.openFileInput("update_");
			dis = new DataInputStream(fis);

		} catch (FileNotFoundException e) {
			return;	
		}
		
		try {
			// If the file is missing, bUpdateMark keeps its previous value, false on a fresh
			// start, and the stage file is read in the int layout.
			bUpdateMark = dis.readBoolean();
			dis.close();
			fis.close();
		} catch (IOException e) {
		}


	}

	public static void blockUpdateMark(Context context){

		FileOutputStream fos;
		DataOutputStream dos = null;
		try {

			fos = context.openFileOutput("update_", Context.MODE_PRIVATE);
			dos = new DataOutputStream(fos);

		} catch (FileNotFoundException e) {
			return;	
		}

		try {

			boolean chk = false;
			dos.writeBoolean(chk);
			dos.close();
			fos.close();

		} catch (IOException e) {
		}

	}

	public void savedata2(Context context){

		FileOutputStream fos;

		try {
		fos = context.openFileOutput("stage", Context.MODE_PRIVATE);

		DataOutputStream dos = new DataOutputStream(fos);
		try {

			dos.writeInt(todayymmdd);
			dos.writeInt(todayCount);
			// Money is written as a fixed int here, not a long, so the update mark must be cleared
			// below to keep loaddata reading the right width.
			dos.writeInt(30000);
			dos.writeInt(user_win);
			dos.writeInt(user_lose);
			dos.writeInt(user_draw);
			dos.writeInt(user_nomoney);
			dos.writeInt(user_point);
			dos.writeInt(user_today_getmoney);
			dos.writeInt(user_item[0]);
			dos.writeInt(user_item[1]);
			dos.writeInt(user_item[2]);
			dos.writeInt(user_item[3]);
			dos.writeInt(user_item[4]);
			dos.writeInt(user_item[5]);
			dos.writeInt(deal_idx);
			dos.writeInt(appVersion);

			dos.writeInt(user_gallery_count);
			dos.writeInt(user_dealer_count);

			for(int i=0; i<100; i++) {
				dos.writeInt(user_gallery_list_id[i]);
				dos.writeInt(user_gallery_list_state[i]);
				dos.writeInt(user_gallery_list_price[i]);

				dos.writeInt(user_dealer_list_id[i]);
				dos.writeInt(user_dealer_list_state[i]);
				dos.writeInt(user_dealer_list_price[i]);
			}
			dos.writeBoolean(fullmode);
			dos.writeBoolean(option_bgm);
			dos.writeBoolean(option_se);
			dos.writeBoolean(option_mission);
			dos.writeBoolean(option_vib);
			dos.writeBoolean(agree_num);
			dos.writeBoolean(agree_pay);
			dos.writeUTF(sutta.UserNickName);
			dos.writeBoolean(information);
			dos.close();
			fos.close();
			// Must follow the write above; leaving the mark true would make loaddata read a long
			// where an int was written.
			blockUpdateMark(mContext);
		} catch (IOException e) {
		}
		
		} catch (FileNotFoundException e) {
		e.printStackTrace();
		}
	}

	public int get_rand() {
		// The current time is mixed in on every call, so this sequence cannot be replayed.
		rand_seed = rand_seed*6364136223846793005L+System.currentTimeMillis();
		return java.lang.Math.abs( (int)(rand_seed >> 32) );
	}

	//2:시드기반형 랜덤
	public void set_rand_seed( long seed ) {
		rand_seed2 = seed;
	}

	public int get_rand2() {
		// Depends only on rand_seed2, so the same seed from set_rand_seed always gives the same
		// sequence.
		rand_seed2 = rand_seed2*6364136223846793005L+1;
		return java.lang.Math.abs( (int)(rand_seed2 >> 32) );
	}

	public void setScreenSize( int width, int height ) {
		nwScreen = width;
		nhScreen = height;
	}	
	
	public long getFrameTime() {
		return 33;
	}

	public void change_phase( int new_phase ) {
		// Only records the requested phase; main_phase itself is not changed here.
		main_phase_next = new_phase;
	}

	public void exitGame() {
		change_phase( 2 );
	}

	public boolean getMainPhase() {

		return bluetooth_server;
	}

	public void backKey() {
		// Back handling depends on main_phase first, then on the open page or popup inside it.
		if( main_phase == 10 ) {
			change_phase(2);
		}
		else if( main_phase == 1 ) {
			if( game_menu ) {
				if( game_menu_page == 0 ) {
					gamemenu_release = true;
					game_menu = false;
					setting_ui = null;
				} else if( game_menu_page == 1 ) {
					game_menu_page = 0;
				} else if( game_menu_page == 2 ) {
					game_menu_page = 0;
				} else if( game_menu_page == 3 ) {
					playSE(0);					
					gametip_ui = null;
					game_menu_page = 0;
				}
			} else if( game_item ) {
				if( game_item_page == 0 ) {
					game_item = false;
				}
			} else if( game_item_shop ) {
				if( popup_idx == 0 ) {
					gameshop_release = true;
					game_item_shop = false;
				} else {
					popup_idx = 0;
				}
			}
		} else if( main_phase == 2 ) {
			// On phase 2 with status 0 the app exits; any other status first goes back to status
			// 0.
			if( main_status == 0 ) {
				sutta.exitApp();
			} else {
				main_button_set(false);
				main_status = 0;
			}
		} else if( main_phase == 14 ) {
			sutta.stopBluetooth();
			change_phase(3);
		} else if( main_phase == 3 ) {
			// When any of the four connection states is nonzero, the first press only stops
			// Bluetooth; a later press with all states at 0 returns to phase 2.
			if( sutta.getState(0) == 0 && sutta.getState(1) == 0 && sutta.getState(2) == 0 && sutta.getState(3) == 0 ) {
				change_phase(2);
			} else {
				sutta.stopBluetooth();
			}
		} else if( main_phase == 4 ) {
			// Leaving a game with game_mode not 0 clears this player's table money, so savedata
			// adds nothing from the table.
			if( game_mode != 0 ) {
				game_user_money[PLAYER_ME] = 0;
				change_phase(2);
			}
		} else if( main_phase == 9 ) {
			if( main_status == 0 ) {
				if( popup_idx == 0 ) {
					change_phase(2);
				} else if( popup_idx == 1 ) {
					popup_idx = 0;
				}
			} else {
				if( popup_idx == 0 ) {
					change_phase(2);
				}
			}
		} else if( main_phase == 15 ) {
			if( gallery_state == 0 ) {
				change_phase(2);
			} else if( gallery_state == 3 ) {
				// Leaving gallery state 3 reloads the gallery info before returning to state 0.
				get_gallery_info(1);
				gallery_state = 0;
			} else if( gallery_state == 2 || gallery_state == 8 ) {
				gallery_state = 0;
			}
		} else if( main_phase == 7 ) {
			if( main_status == 0 ) {
				change_phase(2);
			} else if( main_status == 1 || main_status == 12 ) {
				main_status = 0;
			}
		} else if( main_phase == 8 ) {
			if( main_status == 0 ) {
				change_phase(2);
			} else if( main_status == 1 || main_status == 12 ) {
				main_status = 0;
			}
		} else if( main_phase == 5 || main_phase == 6 ) {
			sutta.exitApp();
		}
	}

	/** 카드 한 장의 상태 */
	class gameDeck {
		boolean hide = true;
		boolean exist = false;
		int card = 0xFF;
		boolean visible = true;		// TRUE:보이는 데크

		public gameDeck() {
		}	
		
		public void set_card( int cardval ) {
			card = cardval;
			hide = false;
			exist = true;
		}
		
		/**
		 * Keeps the value but leaves it face down until open is called.
		 */
		public void set_hide_card( int cardval ) {
			card = cardval;
			hide = true;
			exist = true;
		}
		
		public void open() {
			hide = false;
		}
	}

	int game_first_get;
	
	
}
