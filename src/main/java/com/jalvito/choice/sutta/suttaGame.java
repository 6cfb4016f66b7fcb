package com.jalvito.choice.sutta;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import com.melrivio.ui.uiManager;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.json.JSONException;

/**
 * Money totals are kept as long because max_money is above the int range.
 */
public class suttaGame {

	/**
	 * One card slot in a hand. A new slot has exist false and card 255 until set_card or
	 * set_hide_card fills it; set_hide_card deals it face down and open() turns it up.
	 */
	class gameDeck {
		boolean hide = true;
		boolean exist = false;
		// 0~19
		/**
		 * Starts at 255 with exist false. Both setters overwrite card and set exist, so card holds
		 * a dealt value only once exist is true.
		 */
		int card = 255;
		boolean visible = true;		// TRUE:보이는 데크

		public gameDeck() {

		}

		public void set_card(int c) {
			card = c;
			hide = false;
			exist = true;
		}

		/**
		 * Like set_card, but the card stays hidden until open() clears hide.
		 */
		public void set_hide_card(int c) {
			card = c;
			hide = true;
			exist = true;
		}

		/**
		 * Only clears hide. card and exist are left as they were, so opening a slot that was never
		 * set still leaves exist false.
		 */
		public void open() {
			hide = false;
		}
	}

	/**
	 * ani is -1 while idle. Once pressed it counts up each drawn frame, and the button's action
	 * fires when it reaches 7.
	 */
	class suttaButton {
		int x, y;
		int ani; // -1: idle, 0 and up: press animation frame
		boolean enable = false;

		/**
		 * enable is not touched here, so it stays false until set() is called.
		 */
		public suttaButton(int x, int y) {
			this.x = x;
			this.y = y;
			this.ani = -1;
		}

		public void set(int x, int y, boolean enable) {
			this.x = x;
			this.y = y;
			this.enable = enable;

			// The animation index goes back to -1 on every set(), so a repositioned or re-enabled
			// button never carries over an old animation.
			this.ani = -1;
		}

		/**
		 * Resets only the animation index. Position and enable are kept.
		 */
		public void init() {
			ani = -1;
		}
	}

	/**
	 * Kept at 99, outside the 1 to 39 run used by the other message ids, so new ids must avoid
	 * both.
	 */
	public static final int GAME_MSG_GAMEID_FAIL = 99;

	public static final int GAME_MSG_SETUP_BASE_FAIL = 1;
	public static final int GAME_MSG_SETUP_BASE = 2;
	public static final int GAME_MSG_SETUP_MONEY = 3;
	public static final int GAME_MSG_SET_FIRST = 4;

	public static final int GAME_MSG_GAME_BET = 5;
	public static final int GAME_MSG_START = 6;
	public static final int GAME_MSG_SETUP_START = 7;

	public static final int GAME_MSG_ROOMINFO = 8;
	public static final int GAME_MSG_ROOM_IN_PLAYER_INFO = 9;//발견된사람들..
	public static final int GAME_MSG_ROOM_IN_PLAYER_INFO_SEND = 10;
	public static final int GAME_MSG_SETUP_IN_COMP = 11;
	public static final int GAME_MSG_SETUP_MONEY_ALLCOMP = 12;

	public static final int GAME_MSG_FIRST_SELECT_INFO = 13;
	public static final int GAME_MSG_FIRST_SELECT_COMP = 14;

	public static final int GAME_MSG_ALL_START = 15;

	public static final int GAME_MSG_BET_READY = 16;
	public static final int GAME_MSG_BET_GO = 17;

	public static final int GAME_MSG_ITEM_USE = 18;
	public static final int GAME_MSG_ITEM_ALL_PLAY = 19;

	public static final int GAME_MSG_MY_INDEX = 20;

	public static final int GAME_MSG_ROOMINFO_REQUEST = 21;

	public static final int GAME_MSG_ROOMINFO_PLAYER_FULL = 22;
	public static final int GAME_MSG_ROOMINFO_BOARD_FULL = 23;

	public static final int GAME_MSG_GAME_RESULT_MY_MONEY = 24;
	public static final int GAME_MSG_GAME_RESULT_MONEY_INFO = 25;

	public static final int GAME_MSG_START_REGMAE = 26;
	public static final int GAME_MSG_ALL_START_REGMAE = 27;//다시게임 시작될때 

	public static final int GAME_MSG_CONNECT_LOST = 28;

	public static final int GAME_MSG_OPENCARD_CHECK = 29;
	public static final int GAME_MSG_OPENCARD_COMPLETE = 30;

	public static final int GAME_MSG_BLUETOOTH_MISSION = 31;

	public static final int GAME_MSG_USE_ITEM_MONEYGET = 32;
	public static final int GAME_MSG_USE_ITEM_MONEYGET_CLEINT = 33;

	public static final int GAME_MSG_BET_ANI_COMP_CHECK = 34;
	public static final int GAME_MSG_BET_NEXT_PLAY = 35;
	public static final int GAME_MSG_READY_FIRST = 36;
	public static final int GAME_MSG_GO_FIRST = 37;
	public static final int GAME_MSG_CHECK_FIRST = 38;
	public static final int GAME_MSG_GO_SETUP_IN = 39;

	/**
	 * Status ids 0 to 17, split over two blocks. Each value is used once.
	 */
	static final int GAME_STATUS_NONE = 0;
	static final int GAME_STATUS_SPLIT = 1;
	static final int GAME_STATUS_CARDCHECK = 2;
	static final int GAME_STATUS_OPEN = 3;
	static final int GAME_STATUS_BET = 4;
	static final int GAME_STATUS_RESULT = 5;
	static final int GAME_STATUS_WINLOSE = 6;
	static final int GAME_STATUS_WAIT = 7;
	static final int GAME_STATUS_WAITBET = 8;
	static final int GAME_STATUS_SETFIRST = 9;
	static final int GAME_STATUS_MYORDER = 10;
	static final int GAME_STATUS_MISSION = 11;
	static final int GAME_STATUS_PLAY_READY = 12;

	static final int GAME_STATUS_REGAME_PLAY_READY = 13;
	static final int GAME_STATUS_BET_GO = 14;
	static final int GAME_STATUS_CARDOPEN_DELAY = 15;
	static final int GAME_STATUS_SETFIRST_READY = 16;
	static final int GAME_STATUS_SETFIRST_DELAY = 17;

	/**
	 * Declared out of numeric order. Each value from 0 to 9 is used once, and MISSION_NONE takes
	 * the highest, 9.
	 */
	static final int MISSION_94WIN = 3;
	static final int MISSION_NUM = 2;
	static final int MISSION_NONE = 9;
	static final int MISSION_HAVE1 = 5;
	static final int MISSION_HAVE3 = 4;
	static final int MISSION_HAVE4 = 7;
	static final int MISSION_HAVE8 = 6;
	static final int MISSION_DOWN = 8;
	static final int MISSION_DUAL = 1;
	static final int MISSION_KDUAL = 0;

	final static int RESULT_94 = 0;
	final static int RESULT_DRAW = 1;
	final static int RESULT_NORMAL = 2;
	final static int RESULT_DIE = 3;
	final static int RESULT_CONNECT_OUT_DRAW = 4;
	final static int RESULT_CONNECT_OUT_BOARD_PLAYER = 5;
	final static int RESULT_CONNECT_OUT_BOARD_BOARD = 6;
	final static int RESULT_CONNECT_OUT = 7;

	/**
	 * Equals the number of ORDER_ values, ORDER_NONE (0) through ORDER_SPEC_47 (33), so an array
	 * of this length has one slot per order value. Adding an ORDER_ value means raising this
	 * count.
	 */
	final static int ORDER_COUNT = 34;

	final static int ORDER_NONE = 0;
	final static int ORDER_NUM_0 = 1;
	final static int ORDER_NUM_1 = 2;
	final static int ORDER_NUM_2 = 3;
	final static int ORDER_NUM_3 = 4;
	final static int ORDER_NUM_4 = 5;
	final static int ORDER_NUM_5 = 6;
	final static int ORDER_NUM_6 = 7;
	final static int ORDER_NUM_7 = 8;
	final static int ORDER_NUM_8 = 9;
	final static int ORDER_NUM_9 = 10;
	final static int ORDER_MADE_46 = 11;
	final static int ORDER_MADE_A4 = 12;
	final static int ORDER_MADE_1A = 13;
	final static int ORDER_MADE_19 = 14;
	final static int ORDER_MADE_14 = 15;
	final static int ORDER_MADE_12 = 16;
	final static int ORDER_DUAL_1 = 17;
	final static int ORDER_DUAL_2 = 18;
	final static int ORDER_DUAL_3 = 19;
	final static int ORDER_DUAL_4 = 20;
	final static int ORDER_DUAL_5 = 21;
	final static int ORDER_DUAL_6 = 22;
	final static int ORDER_DUAL_7 = 23;
	final static int ORDER_DUAL_8 = 24;
	final static int ORDER_DUAL_9 = 25;
	final static int ORDER_DUAL_10 = 26;
	final static int ORDER_KDUAL_13 = 27;
	final static int ORDER_KDUAL_18 = 28;
	final static int ORDER_KDUAL_38 = 29;
	final static int ORDER_SPEC_94 = 30;
	final static int ORDER_SPEC_M94 = 31;
	final static int ORDER_SPEC_37 = 32;
	final static int ORDER_SPEC_47 = 33;

	static final int MODE_BLUETOOTH = 0;
	static final int MODE_SINGLE = 1;

	/**
	 * Only two split modes, 0 and 1.
	 */
	static final int SPLIT_SHUFFLE = 0;
	static final int SPLIT_MOVE = 1;

	static final int SE_SEL = 0;
	static final int SE_SHUFFLE = 1;
	static final int SE_SPLIT = 2;
	static final int SE_OPEN = 3;
	static final int SE_PING = 4;
	static final int SE_CHECK = 5;
	static final int SE_CALL = 6;
	static final int SE_DOUBLE = 7;
	static final int SE_HALF = 8;
	static final int SE_DIE = 9;
	static final int SE_CARDCHECK = 10;
	static final int SE_WIN = 11;
	static final int SE_BET = 12;
	static final int SE_LOSE = 13;
	static final int SE_MISSION = 14;
	static final int SE_ALLIN = 15;
	static final int SE_SET = 16;
	static final int SE_ORDER = 17;
	static final int SE_START = 18;
	static final int SE_VWIN = 19;
	static final int SE_VLOSE = 20;
	/**
	 * Declared before SE_NOMONEY but numbered after it. The SE_ values still cover 0 to 29 with no
	 * gaps or repeats.
	 */
	static final int SE_NAGARI = 22;
	static final int SE_NOMONEY = 21;
	static final int SE_ITEMUSE = 23;
	static final int SE_ITEMEFFECT = 24;
	static final int SE_MYTURN = 25;

	static final int SE_RESULT_DRAW = 26;

	static final int SE_BLUETOOTH_USERIN = 27;
	static final int SE_NOMONEY_EFFECT = 28;
	static final int SE_BLUETOOTH_USEROUT = 29;

	static final int UI_GAME_BUTTON_PING = 0;
	static final int UI_GAME_BUTTON_CHECK = 1;
	static final int UI_GAME_BUTTON_CALL = 2;
	static final int UI_GAME_BUTTON_DOUBLE = 3;
	static final int UI_GAME_BUTTON_HALF = 4;
	static final int UI_GAME_BUTTON_DIE = 5;
	/**
	 * Has the same value 0 as UI_GAME_BUTTON_PING, so the two cannot be told apart by value alone.
	 */
	static final int UI_GAME_CONTAINER = 0;

	// NET
	static final int APP_GAME_VERSION = 205;
	static final int APP_TODAY_ALLGAME_COUNT = 50;
	//광고 관련~
	public static String ad_url;
	public static String ad_type;
	static boolean information = false;

	static boolean bUpdateMark = false;

	/**
	 * Static, so the money and record values are shared by every instance and survive a new
	 * suttaGame.
	 */
	static long user_money = 0;
	/**
	 * This literal is above Integer.MAX_VALUE, so it only compiles with the long suffix. It is
	 * 9,999,999,999 times ten.
	 */
	static long max_money = 99999999990l;
	static int user_nomoney = 0;
	//============================< variable >=================================

	static int user_win = 0;
	static int user_lose = 0;
	static int user_draw = 0;
	static int user_point = 0;
	static int user_today_getmoney = 0; //오늘 들어온 돈

	static final int NET_REQUEST_ID_CHECK_USERID = 1;
	static final int NET_REQUEST_ID_CREATE_USERID = 2;
	static final int NET_REQUEST_ID_CHECK_NEWNOTICE = 3;
	static final int NET_REQUEST_ID_CHECK_UPDATE = 4;
	static final int NET_REQUEST_ID_CHECK_GIFT = 5;
	static final int NET_REQUEST_ID_GET_GIFT = 6;
	static final int NET_REQUEST_ID_SEND_PHONEINFO = 7;

	static final int NET_REQUEST_ID_GET_ADINFO = 8;

	/**
	 * Room for 10 entries, so getitem_count must stay within 0 to 10. An index of 10 or more
	 * throws ArrayIndexOutOfBoundsException.
	 */
	int[] getitem_id = new int[10];
	int[] getitem_type = new int[10];
	int[] getitem_serverid = new int[10];
	int getitem_count;
	String[] getitemitem_name = new String[10];

	//서버로부터 추가 데이터 받기
	boolean MainMenuNetCheck;

	String updateText;//점검/업데이트 공지
	String updtaeURL;

	String noticeTitle;
	String noticeText;

	// touch
	int nxTouch, nyTouch;

//=======================================================================================
//	Bluetooth Vars
	boolean touchScreen_press = false;// 사용자가 일정 위치에 눌렀을때 변하는 변수
	boolean regame_itemuse_check = false;

	// 4. common index
	int indexTouch = 0;

	private Sound sound = null;

	int item_key_tick;

	int gallery_img_max;
	int gallery_state;
	/**
	 * Thirty slots, one for each value from 0 to 29, which is the span of the SE_ constants below.
	 */
	int[] se_pool = new int[30];

	// user data
	int popup_idx = 0;
	int deal_idx = 0;
	/** 아이템 갯수 */
	int[] user_item = new int[6];

	/**
	 * The gallery arrays are all 100 long and share one index range, 0 to 99.
	 */
	int[] user_gallery_list_id = new int[100];			// 유저를 위한 갤러리 정보 save
	int[] user_gallery_list_state = new int[100];
	int[] user_gallery_list_price = new int[100];
	String[] user_gallery_name = new String[100];
	String[] user_gallery_g_url = new String[100];
	String[] user_gallery_d_url = new String[100];
	String[] user_gallery_chargecode = new String[100];
	/**
	 * The dealer arrays match the gallery arrays at 100 entries each, indexes 0 to 99.
	 */
	int[] user_dealer_list_id = new int[100];			// 유저를 위한 딜러 정보 save

	int[] user_dealer_list_state = new int[100];
	int[] user_dealer_list_price = new int[100];
	String[] user_dealer_name = new String[100];
	String[] user_dealer_g_url = new String[100];
	String[] user_dealer_d_url = new String[100];
	String[] user_dealer_chargecode = new String[100];

	/**
	 * The 100-entry temporary arrays share indexes 0 to 99, so tmp_count can be at most 100.
	 */
	int[] tmp_id = new int[100];
	int[] tmp_state = new int[100];
	int[] tmp_index = new int[100];
	int tmp_count = 0;
	int tmp_start_page = 0;
	int tmp_end_page = 0;
	int buy_item_type;
	int buy_item_id;

	/**
	 * Three arrays of 13 entries each, sharing indexes 0 to 12.
	 */
	String[] cpu_name_rnd = new String[13];
	// 랜덤으로 섞인 cpu 이름의 인덱스
	int[] nick_idx_rnd = new int[13];
	int[] nick_idx_end = new int[13];

	// user gallery

	int gal_count;
	int gallery_idx;
	boolean fullmode;
	int rCode;
	int appVersion;
	boolean agree_num;
	boolean agree_pay;
	boolean main_notice_gift_check;
	// option.
	static int nomoney_frame;
	boolean option_bgm;
	boolean option_se;
	boolean option_mission;
	boolean option_vib;
	// mission

	int setup_user_money;
	int target_idx;
	int setup_target_money;
	int data_downloading;
	boolean noexit;
	boolean result_nomeny_item;				// 결과용 아이템
	boolean bluetooth_nomoney;
	boolean setup_go_check_server;		// @server&client mode 서버체크용 변수
	boolean setup_go_check_client;		// @server&client mode 클라체크용 변수

	boolean option_mission_fail = false;
	long setup_base_time;

	// bluetooth

	// @server&client mode 0=server 1=client
	int bluetooth_my_type; // 0 - 서버, 1 - 클라이언트, 2 - 관전자.
	// 블루투스 전역변수
	// @server&client mode 자신의 인덱스
	int bluetooth_my_index; // 자신의 접속 순서.
	int bluetooth_mission;

	boolean bluetooth_lost_connect;
	boolean bluetooth_moeny_check;  // 서버가 자리 배정 확인용.
	int bluetooth_room_player_count;
	int[] bluetooth_play_real_index = null;

	// setup

	int user_gallery_count;
	int user_dealer_count;

	boolean gameshop_release;

	// game
	int game_deck_index;
	int game_card_index; 				// 현재 카드 인덱스
	int game_player_first;			// 결과. 선 변경
	int lost_user_idx;
	boolean gamemenu_release;
	// @상태 변수
	int game_status;					// 현재 게임 스테이트
	int game_regame_State;
	/**
	 * -1 means no received bet is waiting.
	 */
	int game_target_bet = -1;
	int[] game_first_card = new int[20];
	/**
	 * -1 means none pending.
	 */
	int game_first_get;
	final int game_player_count = 4;
	final int game_player_deck_size = 2;
	// 베팅 변수
	// 현재 각 유저들의 베팅금액 합계
	long[] game_bet_user = new long[game_player_count];

	/**
	 * Hand names indexed by rank value; index 0 is a placeholder.
	 */
	final String[] game_order_str = {
		"-","망통","한끗","두끗","세끗","네끗","다섯끗","여섯끗","일곱끗","여덟끗","가보","세륙","장사","장삥","구삥",
		"독사","알리","삥땡","이땡","삼땡","사땡","오땡","육땡","칠땡","팔땡","구땡","장땡","13광땡","18광땡","38광땡",
		"사구","멍텅구리사구","삼칠땡잡이","암행어사"
	};					

	Context mContext;
	String Phone_Model;

	int nwScreen ;/* 화면 넓이 */
	int nhScreen;
	int netWorkState;

	/**
	 * 상태값들
	 */
	int main_phase;
	int main_phase_next;
	int main_status;

//=======================================================================================
    //game ui vars
	Bitmap main_back;
	Bitmap main_back1;

	Bitmap main_back2;
	Bitmap main_bluetooth_user_bg;
	Bitmap[] logo_img = null;
	Bitmap[] title_img = null;
	Bitmap[] arrow = null;
	Bitmap[] main_ui = null;
	suttaButton[] main_buttons = null;

	Bitmap[] mystatus_ui = null;
	Bitmap[] gallery_ui = null;
	Bitmap[] gallery_img = null;
	Bitmap[] popup_img = null;
	Bitmap[] dealicon_img = null;
	// 2. network_status
	Bitmap[] notice_img = null;
	// 3. setting option
	Bitmap[] setting_ui = null;

	// 5. shop
	Bitmap[] shop_ui = null;
	Bitmap[] itemicon_ui = null;

	// tip
	Bitmap[] gametip_ui = null;
	/**
	 * The text is already wrapped into display lines. The blank entry separates the two
	 * paragraphs.
	 */
	String[] gametip_str = {
			" 섯다는 화투를 이용한 게임 중 하",
			"나로 화투에서 피와 오동(11월)",
			"및 비(12월)를 제외한 20장 중에서",
			"기본적으로 화투패 2장을 가지고",
			"만든 족보의 높낮음으로 승부를 가",
			"리는 게임입니다.",
			"",
			" 선을 기준으로 게임에 참여한 유",
			"저에게 각각 한 장의 화투패를 돌리",
			"게 되고 첫 번째 배팅이 끝난 뒤,",
			"나머지 한 장의 화투패를 추가로 받",
			"아 족보를 확인하고 마지막 배팅을",
			"한 후 각각 패를 오픈하여 가장 높은",
			"족보를 가진 사용자가 승리하게 됩",

			"니다." };

	Bitmap[] setup_ui = null;
	int tap_message_timer = -1;

	Bitmap[] game_card = null;
	// 0 : P
	// 1 : C
	// 2 : Call
	// 3 : 더블
	// 4 : 하프 
	// 5 : 다이
	Bitmap[][] game_buttons = null;
	Bitmap[] game_bet = null;
	Bitmap[] game_money = null;

	Bitmap[] game_ui = null;
	// result 결과용
	Bitmap[] game_result = null;
	Bitmap[] game_first = null;
	Bitmap mark = null;
	Bitmap mark2 = null;
	Bitmap game_back;
	// 베팅 처리용(본인은 항상 고정)
	int PLAYER_ME = 0;
	Bitmap game_bet_floar;
	Bitmap game_mission = null;
	Bitmap game_user_info = null;

	int game_result_type;			// 결과 유형
	// 결과 변수
	boolean game_result_popup;				// 결과 팝업창 출력 플레그

	suttaButton[] updown_button = null;
	Bitmap[] ranking_ui = null;

	Bitmap[] nomoney_ui = null;

	// 방만들기용 변수
	Bitmap[] bluetooth_ui = null;

	boolean bluetooth_server = false;
	boolean bluetooth_owner = false;

	boolean bluetooth_nomoney_check = false;

	suttaButton[] bluetooth_buttons = null;

	int logo_frame;
	int title_frame;
	int ranking_frame;
	int main_frame;

	int room_msg_idx;

	// deck
	int[] game_deck = new int[20];
	int[][] game_deck_pos = {{35, 544, 131, 544}, {376, 195, 376, 134}, {227, 10, 166, 10}, {10, 279, 10, 340}};
	gameDeck[][] game_player_deck = new gameDeck[4][];

	final int game_split_decks = 10;

	int game_first_frame;
	// 카드 나누기 애니 프레임.
	final int game_split_frame_max = game_split_decks;

	final int game_check_move = 10;
	final int game_check_open = 30;
	int game_check_pos;

	// 베이스로 한 bet
	int game_bet_base;						// 기본 베팅 금액

	// 베팅 가능 유무
	// B 베팅하라대는 메세지....
	boolean game_bet_enable = false;
	boolean game_bet_check;					// 베팅 결과 에니용

	Bitmap[] dealler_player = null;

	// 판꿀때 액션..
	int game_bet_ani;						// 베팅버튼 ani용 인덱스
	int game_bet_frame;						// 베팅 버튼 ani용 프레임

	// myorder..
	Bitmap[] game_myorder_effect = null;

	// 결과 보이는 프레임
	int game_result_frame;			// 결과. aniframe

	// 카드 쉐어 애니 프레임.
	int game_split_frame;

	long game_rand_seed = 0;

	// 현제의 플레이어턴
	// 최대 베팅 횟수에 따라서 증가 하다.
	int game_bet_turn;

	// 현재의 베팅값
	long game_bet_current;					// 현제 베팅해야할 금액
	long game_bet_total;					// 베팅된 전체 금액

	// bet move
	int game_bet_player;					// 베팅 플레이어 인덱스

	long player_bet_show;

	Bitmap[] game_check_card = null;

	betMoney[] game_bet_move_money = new betMoney[5];

	// ---------------------------------------------------------------------------------
	// BLUE TOOTH 통신.
	// ---------------------------------------------------------------------------------

	boolean setup_waiting;

	boolean[] bluetooth_player_check = null;		// @server&client mode 싱크체크
	boolean[] bluetooth_player_check_1 = null;		// @server&client mode 싱크체크. 결과용	
	boolean[] bluetooth_player_check_2 = null;
	boolean[] bluetooth_player_check_twopae = null;
	boolean[] bluetooth_player_check_ani = null;
	int[] bluetooth_player_type = null;				// @server&client mode 각 플레이어의 타입 저장
	int bluetooth_first_card_state;

	boolean bluetooth_result_out = false;
	boolean regame_start = false;

	// 각 사용자들의 Die상태 저장변수
	int[] game_die = new int[game_player_count];

	// 각 플레이어가 가진 돈
	// 각 유저들의 현재 보유 금액
	long[] game_user_money = new long[4];
	// 각 유저별 마이너스 머니 누적
	int[] game_minuse_money = new int[game_player_count];
	long[]get_real_money = new long[5];

	boolean money_check_setup = false;

	String[] bluetooth_player_id = null;
	int[] bluetooth_player_connect_id = null;		// @server mode 인덱스별 connect_id 저장변수 

	int game_nagari_item_card_idx;
	int[] game_first_sel = new int[game_player_count];

	boolean cardcheck_complete;
	int cardcheck_complete_timer;

	int game_open_speed;

	int turn_check_frame;
	int game_check_frame;
	boolean turn_check_complete_next;
	long game_bet_money;					// 베팅 금액
	int game_split_num;
	int dealler_ani_timer;
	int dealler_ani_type;
	int game_split_work;
	int game_split_target;
	boolean bluetooth_ready_check;	// 게임 참가자 - 준비완료
	// 게임 알림
	int gametip_page;

	boolean start_chrk = false;
	long start_Time;

	boolean play_all_go;
	int play_all_go_timer;
	int setfirst_delay_time = 0;

	// Item Process
	boolean game_item_process;
	int game_item_process_frame;
	boolean game_start;

	int[] gresult_winner = new int[game_player_count];
	int game_result_winner;			// 결과. 승리 플레이어
	int game_mission_type; 				// 게임 모드. (ex> 싱글모드, 멀티모드)
	int game_mission_frame;
	int game_myorder_frame;
	int game_myorder_type;

	long game_result_bonus;					// 겜블 결과. 보너스 금액
	int game_winlose_frame;

	boolean game_regame_flag = false; 
	boolean game_item_shop;
	boolean game_item_shop_touch;
	int game_item_page;

	int item_card_index;

	int bluetooth_roommax;

	// 1-single, 0-multi
	// 게임모드. 0=온라인 1=로컬
	// 1 : Single , 0 : Bluetooth
	/**
	 * Set explicitly because MODE_BLUETOOTH is 0, so a field left at its default int value would
	 * read as Bluetooth mode rather than single play.
	 */
	int game_mode = MODE_SINGLE;

	boolean game_menu;				// 결과. 메뉴 팝업 플레그
	int game_menu_page;				// 결과. 메뉴 페이지 변수
	Bitmap[] game_menu_img = null;
	Bitmap[] game_item_img = null;
	/// 메인 화면 버튼 부분.
	suttaButton[] game_menu_buttons = null;
	boolean game_item;
	int game_item_index;
	boolean game_item_use;			// 결과. 아이템 사용 플레그
	int game_item_use_player;
	int game_item_use_idx;			// 결과. 아이템 사용 인덱스

	boolean game_check_active;
	int game_check_base_y;
	// P, C, Call, 더블, 하프, 다이
	suttaButton[] game_bet_buttons = null;
	// 하단 플레이어들이 베팅한 칩 
	/**
	 * Vector synchronizes each single call, but iterating over it while another thread changes it
	 * still needs outside locking.
	 */
	Vector<betMoney> game_bet_floar_money;

	long rand_seed;
	long rand_seed2;

	int todayymmdd;
	int todayCount;
	boolean todayEnd; // 오늘 게임은 끝.

	/**
	 * Phase ids 0 to 16. Each value is used once.
	 */
	static final int MAIN_PHASE_NONE = 0;
	static final int MAIN_PHASE_GAME = 1;
	static final int MAIN_PHASE_MAIN = 2;
	static final int MAIN_PHASE_BLUETOOTH = 3;
	static final int MAIN_PHASE_SETUP = 4;
	static final int MAIN_PHASE_LOGO = 5;
	static final int MAIN_PHASE_TITLE = 6;
	static final int MAIN_PHASE_MYSTATUS = 7;
	static final int MAIN_PHASE_SETTING = 8;
	static final int MAIN_PHASE_SHOP = 9;
	static final int MAIN_PHASE_GAMETIP = 10;
	static final int MAIN_PHASE_RANKING = 11;
	static final int MAIN_PHASE_NOMONEY = 12;
	static final int MAIN_PHASE_NOMONEY_MAIN = 13;
	static final int MAIN_PHASE_BLUETOOTH_ROOM = 14;
	static final int MAIN_PHASE_GALLERY = 15;
	static final int MAIN_PHASE_CHECKNET = 16;

	static final int MAIN_STATUS_MENU = 0;
	static final int MAIN_STATUS_GAMEMENU = 1;
	static final int MAIN_STATUS_BLUETOOTH = 2;

	/**
	 * Last bet turn per card round, indexed by game_card_index - 1, so game_card_index must be 1
	 * or 2 wherever this is read.
	 */
	static final int game_bet_max_turn[] = { 2, 5 };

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
		appVersion = APP_GAME_VERSION;
		agree_num = false;
		agree_pay = false;
		main_notice_gift_check = false;
		// The mark must be read before loaddata, since it decides how the money field is decoded.
		readUpdateMark(mContext);
		if(bUpdateMark)	loaddata(mContext,true);
		else loaddata(mContext,false);
		// Raises an older stored version to the current one and saves, so the file is rewritten in
		// the long layout.
		if(appVersion < APP_GAME_VERSION) {
			appVersion = APP_GAME_VERSION; 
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
			// se01.
			se_pool[i] = Sound.createSoundPool(R.raw.se01 + i);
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
		System.out.println( "##SEND r idx=" + to_idx + ", msg=" + protocol_idx + ", extra" + msg_str );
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
		change_phase( MAIN_PHASE_MAIN );
	}

	public boolean getMainPhase() {

		return bluetooth_server;
	}

	public void backKey() {
		// Back handling depends on main_phase first, then on the open page or popup inside it.
		if( main_phase == MAIN_PHASE_GAMETIP ) {
			change_phase(MAIN_PHASE_MAIN);
		}
		else if( main_phase == MAIN_PHASE_GAME ) {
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
		} else if( main_phase == MAIN_PHASE_MAIN ) {
			// On phase 2 with status 0 the app exits; any other status first goes back to status
			// 0.
			if( main_status == 0 ) {
				sutta.exitApp();
			} else {
				main_button_set(false);
				main_status = 0;
			}
		} else if( main_phase == MAIN_PHASE_BLUETOOTH_ROOM ) {
			sutta.stopBluetooth();
			change_phase(MAIN_PHASE_BLUETOOTH);
		} else if( main_phase == MAIN_PHASE_BLUETOOTH ) {
			// When any of the four connection states is nonzero, the first press only stops
			// Bluetooth; a later press with all states at 0 returns to phase 2.
			if( sutta.getState(0) == 0 && sutta.getState(1) == 0 && sutta.getState(2) == 0 && sutta.getState(3) == 0 ) {
				change_phase(MAIN_PHASE_MAIN);
			} else {
				sutta.stopBluetooth();
			}
		} else if( main_phase == MAIN_PHASE_SETUP ) {
			// Leaving a game with game_mode not 0 clears this player's table money, so savedata
			// adds nothing from the table.
			if( game_mode != 0 ) {
				game_user_money[PLAYER_ME] = 0;
				change_phase(MAIN_PHASE_MAIN);
			}
		} else if( main_phase == MAIN_PHASE_SHOP ) {
			if( main_status == 0 ) {
				if( popup_idx == 0 ) {
					change_phase(MAIN_PHASE_MAIN);
				} else if( popup_idx == 1 ) {
					popup_idx = 0;
				}
			} else {
				if( popup_idx == 0 ) {
					change_phase(MAIN_PHASE_MAIN);
				}
			}
		} else if( main_phase == MAIN_PHASE_GALLERY ) {
			if( gallery_state == 0 ) {
				change_phase(MAIN_PHASE_MAIN);
			} else if( gallery_state == 3 ) {
				// Leaving gallery state 3 reloads the gallery info before returning to state 0.
				get_gallery_info(1);
				gallery_state = 0;
			} else if( gallery_state == 2 || gallery_state == 8 ) {
				gallery_state = 0;
			}
		} else if( main_phase == MAIN_PHASE_MYSTATUS ) {
			if( main_status == 0 ) {
				change_phase(MAIN_PHASE_MAIN);
			} else if( main_status == 1 || main_status == 12 ) {
				main_status = 0;
			}
		} else if( main_phase == MAIN_PHASE_SETTING ) {
			if( main_status == 0 ) {
				change_phase(MAIN_PHASE_MAIN);
			} else if( main_status == 1 || main_status == 12 ) {
				main_status = 0;
			}
		} else if( main_phase == MAIN_PHASE_LOGO || main_phase == MAIN_PHASE_TITLE ) {
			sutta.exitApp();
		}
	}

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
		if(main_phase==MAIN_PHASE_GAME && main_phase_next!=MAIN_PHASE_NOMONEY) {
			if(game_status==9 || game_status==16 || game_status==17) {
				change_phase(MAIN_PHASE_BLUETOOTH);
			}
			else if(game_status==5) {
				// 9 marks a player that could not be identified
				if(lost_user_idx==-1) lost_user_idx = 9;
				if(bluetooth_my_type==0) {
					// state 3: connection still open
					for(int i=1;i<5;i++) {
						if(sutta.getState(bluetooth_player_connect_id[i])==3) {
							send(bluetooth_player_connect_id[i], GAME_MSG_CONNECT_LOST, lost_user_idx+",");
						}
					}
				}
				else {
					int idx = 0;
					send(bluetooth_player_connect_id[idx], GAME_MSG_CONNECT_LOST, lost_user_idx+",");
				}
				bluetooth_result_out = true;
			}
			else {
				if(lost_user_idx==-1) lost_user_idx = 9;

				if(bluetooth_my_type==0) {
					for(int i=1;i<5;i++) {
						if(sutta.getState(bluetooth_player_connect_id[i])==3) {
							send(bluetooth_player_connect_id[i], GAME_MSG_CONNECT_LOST, lost_user_idx+",");
						}
					}
					playSE(29);
				}
				else {
					int idx = 0;
					send(bluetooth_player_connect_id[idx], GAME_MSG_CONNECT_LOST, lost_user_idx+",");
					playSE(29);
				}
				bluetooth_lost_connect = true;	
			}
		}
		else if(main_phase==MAIN_PHASE_SETUP) {
			change_phase(MAIN_PHASE_BLUETOOTH);		
		}
		else if(main_phase==MAIN_PHASE_BLUETOOTH_ROOM) {
			if(bluetooth_my_type!=0) {
				change_phase(MAIN_PHASE_BLUETOOTH);		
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
			change_phase(MAIN_PHASE_BLUETOOTH);
		}
	}

	public void connectionLostReceive (int lost_user_idx, boolean sendflag) {
		playSE(29);	
		if(main_phase==MAIN_PHASE_GAME && main_phase_next!=MAIN_PHASE_NOMONEY) {
			if(game_status==9 || game_status==16 || game_status==17) {
				change_phase(MAIN_PHASE_BLUETOOTH);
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
								send(bluetooth_player_connect_id[i], GAME_MSG_CONNECT_LOST, lost_user_idx+",");
							}
						}
					}
					else {
						int idx = 0;
						send(bluetooth_player_connect_id[idx], GAME_MSG_CONNECT_LOST, lost_user_idx+",");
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
		else if(main_phase==MAIN_PHASE_SETUP) {
			change_phase(MAIN_PHASE_BLUETOOTH);		
		}
		else if(main_phase==MAIN_PHASE_BLUETOOTH_ROOM) {
			if(bluetooth_my_type!=0) {
				change_phase(MAIN_PHASE_BLUETOOTH);		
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
			change_phase(MAIN_PHASE_BLUETOOTH);
		}
	}

	public void update(Canvas c) {
		gameGraphics.setCanvas(c);
		// A pending phase change is applied at the start of a frame. The old phase's exit runs
		// before main_phase is overwritten, then the new phase's init runs.
		if(main_phase != main_phase_next) {			
			switch (main_phase) {
			case MAIN_PHASE_GAME:
				game_exit();
				break;
			case MAIN_PHASE_MAIN:
				main_exit();
				break;
			case MAIN_PHASE_BLUETOOTH:
				bluetooth_exit();
				break;
			case MAIN_PHASE_SETUP:
				setup_exit();
				break;
			case MAIN_PHASE_LOGO:
				logo_exit();
				break;
			case MAIN_PHASE_TITLE:
				title_exit();
				break;
			case MAIN_PHASE_MYSTATUS:
				mystatus_exit();
				break;
			case MAIN_PHASE_SETTING:
				setting_exit();
				break;
			case MAIN_PHASE_SHOP:
				shop_exit();
				break;
			case MAIN_PHASE_GAMETIP:
				gametip_exit();
				break;
			case MAIN_PHASE_RANKING:
				ranking_exit();
				break;
			case MAIN_PHASE_NOMONEY:
				nomoney_exit();
				break;
			case MAIN_PHASE_NOMONEY_MAIN:
				nomoney_main_exit();
				break;
			case MAIN_PHASE_BLUETOOTH_ROOM:
				bluetooth_room_exit();
				break;
			case MAIN_PHASE_GALLERY:
				gallery_exit();
				break;
			case MAIN_PHASE_CHECKNET:
				net_exit();
				break;	
			}

			main_phase = main_phase_next;

			switch (main_phase) {
			case MAIN_PHASE_GAME:
				game_init();
				break;
			case MAIN_PHASE_MAIN:
				main_init();
				break;
			case MAIN_PHASE_BLUETOOTH:
				bluetooth_init();
				break;
			case MAIN_PHASE_SETUP:
				setup_init();
				break;
			case MAIN_PHASE_LOGO:
				logo_init();
				break;
			case MAIN_PHASE_TITLE:
				title_init();
				break;
			case MAIN_PHASE_MYSTATUS:
				mystatus_init();
				break;
			case MAIN_PHASE_SETTING:
				setting_init();
				break;
			case MAIN_PHASE_SHOP:
				shop_init();
				break;
			case MAIN_PHASE_GAMETIP:
				gametip_init();
				break;
			case MAIN_PHASE_RANKING:
				ranking_init();
				break;
			case MAIN_PHASE_NOMONEY:
				nomoney_init();
				break;
			case MAIN_PHASE_NOMONEY_MAIN:
				nomoney_main_init();
				break;
			case MAIN_PHASE_BLUETOOTH_ROOM:
				bluetooth_room_init();
				break;
			case MAIN_PHASE_GALLERY:
				gallery_init();
				break;
			case MAIN_PHASE_CHECKNET:
				net_init();
				break;
			}
		}

		c.drawColor(Color.BLACK);

		switch (main_phase) {
		case MAIN_PHASE_NONE:
			// Phase 0 waits until the screen size is known.
			if(nwScreen!=0 && nhScreen!=0)	change_phase(MAIN_PHASE_CHECKNET);
			break;
		case MAIN_PHASE_GAME:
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
		case MAIN_PHASE_MAIN:
			main_draw();
			break;
		case MAIN_PHASE_BLUETOOTH:
			bluetooth_draw();
			break;
		case MAIN_PHASE_SETUP:
			setup_draw();
			break;
		case MAIN_PHASE_LOGO:
			logo_draw();
			break;
		case MAIN_PHASE_TITLE:
			title_draw();
			break;
		case MAIN_PHASE_MYSTATUS:
			mystatus_draw();
			break;
		case MAIN_PHASE_SETTING:
			setting_draw(0);
			break;
		case MAIN_PHASE_SHOP:
			shop_main_draw(0);
			break;
		case MAIN_PHASE_GAMETIP:
			gametip_draw();
			break;
		case MAIN_PHASE_RANKING:
			ranking_draw();
			break;
		case MAIN_PHASE_NOMONEY:
			nomoney_draw();
			break;
		case MAIN_PHASE_NOMONEY_MAIN:
			nomoney_main_draw();
			break;
		case MAIN_PHASE_BLUETOOTH_ROOM:
			bluetooth_room_draw();
			break;	
		case MAIN_PHASE_GALLERY:
			gallery_draw();
			break;
		case MAIN_PHASE_CHECKNET:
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
		case MAIN_PHASE_GAME:
			game_pointer_press(x, y);
			break;
		case MAIN_PHASE_MAIN:
			main_pointer_press(x, y);
			break;
		case MAIN_PHASE_BLUETOOTH:
			bluetooth_pointer_press(x, y);
			break;
		case MAIN_PHASE_SETUP:
			setup_pointer_press(x, y);
			break;
		case MAIN_PHASE_LOGO:
			break;
		case MAIN_PHASE_TITLE:
			title_pointer_press(x, y);
			break;
		case MAIN_PHASE_CHECKNET:
			net_pointer_press(x, y);
			break;	
		case MAIN_PHASE_MYSTATUS:
			mystatus_pointer_press(x, y);
			break;
		case MAIN_PHASE_SETTING:
			setting_pointer_press(x, y, 0);
			break;
		case MAIN_PHASE_SHOP:
			shop_pointer_press(x, y, 0);
			break;
		case MAIN_PHASE_GAMETIP:
			gametip_pointer_press(x, y);
			break;
		case MAIN_PHASE_RANKING:
			ranking_pointer_press(x, y);
			break;
		case MAIN_PHASE_NOMONEY:
			nomoney_pointer_press(x, y);
			break;
		case MAIN_PHASE_NOMONEY_MAIN:
			nomoney_main_pointer_press(x, y);
			break;
		case MAIN_PHASE_BLUETOOTH_ROOM:
			bluetooth_room_pointer_press(x, y);
			break;	
		case MAIN_PHASE_GALLERY:
			gallery_pointer_press(x, y);
			break;
		}
	}

	public void pointer_move(int x, int y) {
		if(!uiManager.pointer_move(x, y)) return;
		if(dealler_ani_type!=-1) return;

		// Moves are routed only in phases 1 to 4.
		switch (main_phase) {
		case MAIN_PHASE_GAME:
			game_pointer_move(x,y);
			break;
		case MAIN_PHASE_MAIN:
			main_pointer_move(x,y);
			break;
		case MAIN_PHASE_BLUETOOTH:
			bluetooth_pointer_move(x,y);
			break;
		case MAIN_PHASE_SETUP:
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
		case MAIN_PHASE_GAME:
			game_pointer_release(x,y);
			break;
		case MAIN_PHASE_MAIN:
			main_pointer_release(x,y);
			break;
		case MAIN_PHASE_BLUETOOTH:
			bluetooth_pointer_release(x,y);
			break;
		case MAIN_PHASE_SETUP:
			setup_pointer_release(x,y);
			break;
		case MAIN_PHASE_SHOP:
			shop_pointer_release(x, y, 0);
			break;
		case MAIN_PHASE_RANKING:
			ranking_pointer_release(x, y);
			break;
		case MAIN_PHASE_BLUETOOTH_ROOM:
			bluetooth_room_pointer_release(x, y);
			break;	
		case MAIN_PHASE_GALLERY:
			gallery_pointer_release(x,y);
			break;
		case MAIN_PHASE_SETTING:
			setting_pointer_release(x,y);
			break;
		}
	}

	void netWork_Process(int mode,int param){
		boolean netRet;
		ConnectivityManager manager_;
		Boolean isMobileAvailable;
		Boolean isWifiAvailable;

		int netRes;

		int updateVersion;
		int updatemode;

		switch(mode){
		case NET_REQUEST_ID_CHECK_USERID://이름체크
			netRes=sutta.connect("http://server.example/choice/cms/__api/request.jsp?mode=REQUEST_ACCOUNT_CHECK&gameidx=9&search=udid&id="+sutta.udid);
			System.out.println("check user code = "+netRes+", sutta.UserNickName = "+sutta.UserNickName);

			if(netRes == 1 || netRes == 2){
				for(int i=0;i<sutta.fieldNameArray[0].length();i++){
					try {
						if("nickname".equals(sutta.fieldNameArray[0].getString(i)))
						{	sutta.UserNickName = sutta.fieldValArray[0].getString(i);
							savedata(mContext);
						}
					} catch (JSONException e) {e.printStackTrace();}
				}
				//네트워크 상황체크는 공지사항체크로 이어진다.

				netWorkState=5;
			}
			else if(netRes == 3)//처음 유저라면 닉네임 입력으로 유도한다. - 이부분은 메뉴로 돌리지 안고 닉네임 창을 띄운다.
			{
				sutta.nameCreateResult = -1;
				sutta.startName();
				netWorkState=4;	
			}
			else
			{
			//문제 있음
				if(sutta.UserNickName.equals("NULL")){//이 상황은 최초 진입임
					manager_ = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE); 
					NetworkInfo mobileInfo = manager_.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
					isMobileAvailable = mobileInfo != null && mobileInfo.isConnectedOrConnecting(); 
					isWifiAvailable = manager_.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting(); 
					netRet=false; 
					if(isMobileAvailable || isWifiAvailable) netRet=true; 

					if(netRet==false){
						netWorkState=99;	
					}
					else
					{	//최초 접속일때만...
						sutta.nameCreateResult = -1;
						sutta.startName();
						netWorkState=4;
					}
				}
				else{
					//이미 유저정보가 있다면 
					netWorkState=5;					
				}

			}
			break;
		case NET_REQUEST_ID_CHECK_NEWNOTICE://공지사항
			if(param==0){
				netRes=sutta.connect("http://server.example/choice/cms/__api/request.jsp?mode=REQUEST_NOTICE_ITEM&gameidx="+0);
			}
			else{//앱입장시의 공지 사항
				netRes=sutta.connect("http://server.example/choice/cms/__api/request.jsp?mode=REQUEST_NOTICE_ITEM&gameidx=9");
			}
			if(netRes == 1) {
				if(param==0)
					netWorkState=4;
				else
					netWorkState=6;

				for(int i=0;i<sutta.fieldNameArray[0].length();i++){
					try {
						if("header".equals(sutta.fieldNameArray[0].getString(i))){
							noticeTitle=sutta.fieldValArray[0].getString(i);			
						}
						else if("content".equals(sutta.fieldNameArray[0].getString(i))){
							noticeText=sutta.fieldValArray[0].getString(i);			
						}
					} catch (JSONException e) {e.printStackTrace();}
				}
			} 
			else {
				if(param==0)
					netWorkState=5;
				else{
					MainMenuNetCheck = true;
				}

			}
			break;
		case NET_REQUEST_ID_CHECK_UPDATE://업데이트 체크
			netRes=sutta.connect("http://server.example/choice/cms/__api/request.jsp?mode=REQUEST_UPDATE_VERSION&gameidx=9");
			if(netRes == 1) //요청 성공
			{
				updateVersion=100;
				updatemode=0;
				for(int i=0;i<sutta.fieldNameArray[0].length();i++){
					try {
						if("version".equals(sutta.fieldNameArray[0].getString(i))){
							updateVersion=Integer.valueOf(sutta.fieldValArray[0].getString(i));				
						}
						if("updatemode".equals(sutta.fieldNameArray[0].getString(i))){
							updatemode=Integer.valueOf(sutta.fieldValArray[0].getString(i));				
						}
						if("content".equals(sutta.fieldNameArray[0].getString(i))){
							updateText=sutta.fieldValArray[0].getString(i);				
						}
						if("url".equals(sutta.fieldNameArray[0].getString(i))){
							updtaeURL=sutta.fieldValArray[0].getString(i);				
						} 
					} catch (JSONException e) {e.printStackTrace();}
				}
				if(updateVersion>appVersion){//Update Found!
					if(updatemode==1)//강제 업데이트로 넘어감
					{
						netWorkState=2;
					}
					else 
					{//선택적 업데이트
						netWorkState=1;
					}
				}
				else{//No Update
					netWorkState=3;
				}
			}
			else if(netRes == 0){ //정상 요청이나, 데이터 없는 경우 통과한다.
				netWorkState=3;				
			}
			else //네트워크 문제(오류시), 별도의 창을 띄워 알린다.
			{
				netWorkState=99;
			}
			break;
		case NET_REQUEST_ID_CHECK_GIFT://선물 체크
			netRes=sutta.connect("http://server.example/choice/cms/__api/request.jsp?mode=REQUEST_GIFT_CHECK&gameidx=9&udid="+sutta.udid);
			System.out.println("code = "+netRes);
			if(netRes == 1) //요청 성공
			{
				getitem_count=0;
				for(int i=0;i<sutta.valArray.length();i++){
					try {
						if("RESULT_COUNT".equals(sutta.nameArray.getString(i))){
							getitem_count=Integer.valueOf(sutta.valArray.getString(i));
						}
					} catch (JSONException e) {e.printStackTrace();}
				}
				if(getitem_count<0) getitem_count=0;
				getitem_count=Math.min(getitem_count, Math.min(getitem_serverid.length, Math.min(sutta.fieldNameArray.length, sutta.fieldValArray.length)));
				System.out.println("getitem_count = "+getitem_count);
				for(int c=0;c<getitem_count;c++){
					for(int i=0;i<sutta.fieldNameArray[c].length();i++){
						try {
							if("itemidx1".equals(sutta.fieldNameArray[c].getString(i))){
								getitem_type[c]=Integer.valueOf(sutta.fieldValArray[c].getString(i));				
							}
							else if("idx".equals(sutta.fieldNameArray[c].getString(i))){
								getitem_serverid[c]=Integer.valueOf(sutta.fieldValArray[c].getString(i));	
							}	
							else if("itemidx2".equals(sutta.fieldNameArray[c].getString(i))){
								getitem_id[c]=Integer.valueOf(sutta.fieldValArray[c].getString(i));	
							}	
							else if("itemname".equals(sutta.fieldNameArray[c].getString(i))){
								getitemitem_name[c]=sutta.fieldValArray[c].getString(i);	
							}	
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				netWorkState=getitem_count>0?1:3;
			}
			else {
				//선물 받을 아이템 없음!
				netWorkState=3;
			}
			break;
		case NET_REQUEST_ID_GET_GIFT://선물 받기~
			netRes=sutta.connect("http://server.example/choice/cms/__api/request.jsp?mode=REQUEST_GIFT&gameidx=9&udid="+sutta.udid+"&idx="+getitem_serverid[param]);
			if(netRes == 1)
			{
				//실제 유저 아이템에 적용...서버에서 아이템을 받은 경우에만 적용한다.
				if(getitem_id[param]>=1 && getitem_id[param]<=12)
					user_item[(getitem_id[param]-1)/2]+=(getitem_id[param]%2)==1?5:50;
				else if(getitem_id[param]==13)
				{
					for(int i=0;i<5;i++){
						user_item[i]+=50;
					}
					user_item[5]+=250;
				}
				else if(getitem_id[param]==14)
				{
					for(int i=0;i<5;i++){
						user_item[i]+=100;
					}
					user_item[5]+=500;
				}
				else if(getitem_id[param]==15)
				{
					fullmode=true;
				}
				netWorkState=2;
				savedata(mContext);
			}
			else{
				netWorkState=99;
			}
			break;
		case NET_REQUEST_ID_SEND_PHONEINFO://유저 상태 전송
			{		
				netRes=sutta.connect(Make_send_phoneinfo("REQUEST_STAT_INFORM_REG"));

				netWorkState=6;
			}	
			break;
		case NET_REQUEST_ID_GET_ADINFO://배너 받기
			{
				String agameid = "9";
				netRes=sutta.connect("http://server.example/choice/cms/__api/request.jsp?mode=REQUEST_AD_SETTING_ITEM&gameidx="+agameid);
				if(netRes == 1) //요청 성공
				{
					for(int i=0;i<sutta.fieldNameArray[0].length();i++){
						try {
							if("adop".equals(sutta.fieldNameArray[0].getString(i))){
								ad_type =sutta.fieldValArray[0].getString(i);				
							}
							if("url".equals(sutta.fieldNameArray[0].getString(i))){
								ad_url =sutta.fieldValArray[0].getString(i);				
							}
						} catch (JSONException e) {e.printStackTrace();}
					}
				}
				netWorkState=7;//배너 받기 끝.
				break;
			}	

		}//end switch
		System.out.println("netWorkState!!!!!!!!!!!!!!!!! = "+netWorkState);
	}

	String Make_send_phoneinfo(String msgType) {
	    String url;

	    String bmodel=Build.MODEL;
	    String ver = Build.VERSION.RELEASE; 

	    String ver_0 = ver.substring(0, 1);
	    // releases such as "10" have no minor digit
	    String ver_1 = ver.length() > 2 ? ver.substring(2, 3) : "";

	    String bcarrier=sutta.uCompany;
	    String baid="YOUR_AID";
	    String bpackname="com.jalvito.choice.sutta";
	    String bUserNickName=Uri.encode(sutta.UserNickName);
	    String bGameVersion=appVersion+"";
	    String bUdid=sutta.udid;
	    String bPhoneNumber=sutta.uPhone;
	    String bgameid = "9";

	    String manufacturer = Build.MANUFACTURER;

	    bmodel = bmodel.replaceAll("\\p{Space}", "");
	    manufacturer = manufacturer.replaceAll("\\p{Space}", "");

	    if(ver_0.equals("2")){
	    		if(ver_1.equals("3")){
	    			ver = "GINGERBREAD("+ver+")";
	    		}
	    		else if(ver_1.equals("2")){
	    			ver = "FROYO("+ver+")";
	    		}
	    		else if(ver_1.equals("1") || ver_1.equals("0")){
	    			ver = "ECLAIR("+ver+")";
	    		}
	    }
	    else if(ver_0.equals("3")){
	    		ver = "HONEYCOMB("+ver+")";
	    }
	    else if(ver_0.equals("4")){
	    		ver = "ICECREAMSANDWICH("+ver+")";
	    }
	    else if(ver_0.equals("1")){
	    		if(ver_1.equals("6")){
	    			ver = "DONUT("+ver+")";
	    		}
	    		else if(ver_1.equals("5")){
	    			ver = "CUPCAKE("+ver+")";
	    		}
	    }

	    Display dis = ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	    int l_width = dis.getWidth();
	    int l_height = dis.getHeight();

	    //광고일 경우에만 인벤토리 체크함
	    if(msgType.equals("REQUEST_ADS_INFORM_REG")==true){
	    		url ="http://server.example/choice/cms/__api/request.jsp?mode="+msgType+
		    		"&inventory=1"+
		    		"&manufacturer="+manufacturer+
		    		"&modelcode="+bmodel+
		    		"&lcdsize="+l_width+"x"+l_height+
		    		"&os=ANDROID&osversion="+ver+"&buildnumber="+Build.VERSION.INCREMENTAL+
		    		"&carrier="+bcarrier+
		    		"&mdn="+bPhoneNumber+
		    		"&IMEI="+bUdid+
		    		"&nickname="+bUserNickName+
		    		"&gameidx="+bgameid+
		    		"&gameversion="+bGameVersion+"&aid="+baid+"&pkgname="+bpackname;
	    }
	    else{
	    		url ="http://server.example/choice/cms/__api/request.jsp?mode="+msgType+
	    		"&manufacturer="+manufacturer+
	    		"&modelcode="+bmodel+
	    		"&lcdsize="+l_width+"x"+l_height+
	    		"&os=ANDROID&osversion="+ver+"&buildnumber="+Build.VERSION.INCREMENTAL+
	    		"&carrier="+bcarrier+
	    		"&mdn="+bPhoneNumber+
	    		"&IMEI="+bUdid+
	    		"&nickname="+bUserNickName+
	    		"&gameidx="+bgameid+
	    		"&gameversion="+bGameVersion+"&aid="+baid+"&pkgname="+bpackname;
	    }

	    url = url.replaceAll("\\p{Space}", "");//공백 제거

	    return url;
	}

	void net_menu_check_init(){
		MainMenuNetCheck=false;
		netWorkState=-1;
	}

	void net_menu_check(){//메뉴~ 인트로 넘어갈 선물 체크, 실제 선물 받는 신호는 여기서도 보냄

		if(MainMenuNetCheck==false){//체크중
			gameGraphics.setColor(0,0,0);

			if(netWorkState<=0){//서버 연결처리
				gameGraphics.drawImage(logo_img[6], nwScreen/2-165, 363);
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText(26, "선물 체크중..", nwScreen/2, 363+10, 1);
				}
			else if(netWorkState>=3 && netWorkState<=6){//서버 연결처리
				gameGraphics.drawImage(logo_img[6], nwScreen/2-165, 363);
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText(26, "공지사항 체크중..", nwScreen/2, 363+10, 1);
				}

			if(netWorkState==-1)//연결처리 세부 사항도 여기서
			{
				netWorkState=0;//일단 대기중으로
			}
			else if(netWorkState==0)
			{
				netWork_Process(NET_REQUEST_ID_CHECK_GIFT,0);//선물 체크
			}
			else if(netWorkState==1){//선물 받기
				for(int i=0;i<getitem_count;i++){//서버에서 배포한 아이템 지급
					netWork_Process(NET_REQUEST_ID_GET_GIFT,i);
				}
			} 
			else if(netWorkState==2)//선물 종료
			{
				gameGraphics.drawImage(logo_img[0], 64,200);

				gameGraphics.setColor(255, 255, 0);
				gameGraphics.drawText(28, "- 알림 -", 480/2, 200+30, 1);

				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText(22, "운영자님으로 부터 아이템 ", 480/2, 270 , 1);

				if(getitem_count<2) gameGraphics.drawText(22, getitemitem_name[0]+"을(를)", 480/2, 270+30 , 1);
				else gameGraphics.drawText(22, getitemitem_name[0]+"외 "+getitem_count+"개 를", 480/2, 270+30 , 1);

				gameGraphics.drawText(22, "선물 받으셨습니다.",480/2, 270+60 , 1);

				gameGraphics.setColor(255, 255, 0);
				gameGraphics.drawText(20, "아이템은 자동으로 추가됩니다.", 480/2, 410, 1);

				gameGraphics.drawImage(logo_img[3], 181,450);				
			}
			else if(netWorkState==3)//공지사항 체크
			{
				netWork_Process(NET_REQUEST_ID_CHECK_NEWNOTICE,0);
			}
			else if(netWorkState==4)//공지사항 출력
			{
				gameGraphics.drawImage(logo_img[4], 11,60);
				gameGraphics.setColor(255, 255, 0);
				gameGraphics.drawText_break(26, noticeTitle, nwScreen/2, 194, 400, 1);
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText_break(20, noticeText, nwScreen/2, 244, 400, 1);
				gameGraphics.drawImage(logo_img[5], 168,550);
			}
			else if(netWorkState==5)//앱 공지사항 체크
			{

				netWork_Process(NET_REQUEST_ID_CHECK_NEWNOTICE,1);		
			}
			else if(netWorkState==6)//앱 공지사항 출력
			{
				gameGraphics.drawImage(logo_img[4], 11,60);
				gameGraphics.setColor(255, 255, 0);
				gameGraphics.drawText_break(26, noticeTitle, nwScreen/2, 194, 400, 1);
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText_break(20, noticeText, nwScreen/2, 244, 400, 1);
				gameGraphics.drawImage(logo_img[5], 168,550);
			}

			else if(netWorkState ==99)
			{
				gameGraphics.drawImage(logo_img[0], 64,200);
				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText(30, "네트워크 상태가 원활", 480/2, 260, 1);
				gameGraphics.drawText(30, "하지않습니다. 잠시", 480/2, 300, 1);
				gameGraphics.drawText(30, "후 다시 시도해 주시길", 480/2, 340, 1);
				gameGraphics.drawText(30, "바랍니다.", 480/2, 380, 1);
				gameGraphics.drawImage(logo_img[3], 181,450);				
			}
		}
	}

	void net_init(){
		netWorkState=-1;

		logo_img=new Bitmap[6];
		logo_img[0]= gameRes.loadImage(R.drawable.shop_25);//주로 팝업 창에 키핑하는용도
		logo_img[1]= gameRes.loadImage(R.drawable.menu_rank_17);
		logo_img[2]= gameRes.loadImage(R.drawable.menu_rank_18);
		logo_img[3]= gameRes.loadImage(R.drawable.popup2);
		logo_img[4]= gameRes.loadImage(R.drawable.pazez);
		logo_img[5]= gameRes.loadImage(R.drawable.melrivio);
	}

	void net_exit(){

		logo_img=null;
	}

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
			else if (netWorkState == 0) 	netWork_Process(NET_REQUEST_ID_CHECK_UPDATE, 0);	// check version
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
			else if (netWorkState == 3) 	netWork_Process(NET_REQUEST_ID_CHECK_USERID, 0);
			else if (netWorkState == 4) {
				// Any result other than 0 or 1 leaves the state at 4, so this is polled each
				// frame.
				if (sutta.nameCreateResult == 0)	netWorkState = 99;
				else if (sutta.nameCreateResult == 1) {
					savedata(mContext);
					netWorkState = 5;
				}
			}
			else if (netWorkState == 5) 	netWork_Process(NET_REQUEST_ID_SEND_PHONEINFO, 0);
			else if (netWorkState == 6) 	netWork_Process(NET_REQUEST_ID_GET_ADINFO, 0);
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
			change_phase(MAIN_PHASE_TITLE);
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
			change_phase(MAIN_PHASE_CHECKNET);
		}

		logo_frame++;
	}

	/*	logo end		*/

	/*	intro start	*/

	void title_init() {
		if (title_img == null) {
			title_img = new Bitmap[2];

			for (int i=0; i<title_img.length; i++) {
				// Expects title_1's resource ID to follow title_0's directly.
				title_img[i] = gameRes.loadImage(R.drawable.title0 + i);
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
		if (suttaGame.user_money<=0)	change_phase(MAIN_PHASE_NOMONEY);
		else {
			change_phase(MAIN_PHASE_MAIN);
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

	void onAgree(int n) {
		if (n == 0) agree_num = true;
		if (n == 1) agree_pay = true;
		// Resetting the frame makes main_draw check agree_pay again one frame later.
		main_frame = 0;
	}

	void main_init() {
		if (main_back == null) 	main_back = gameRes.loadImage(R.drawable.main_back);
		if (main_ui == null) {
			main_ui = new Bitmap[31];
			for ( int i = 0 ; i < main_ui.length  ; i++){
				// Expects the 31 resource IDs from treasure00 onward to be consecutive.
				main_ui[i] = gameRes.loadImage(R.drawable.main_ui00 + i);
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
						case 1:	change_phase(MAIN_PHASE_SHOP);	break;
						case 2:	change_phase(MAIN_PHASE_GALLERY);	break;
						case 3:	change_phase(MAIN_PHASE_SETTING);	break;
						case 4:	change_phase(MAIN_PHASE_GAMETIP);	break;
						case 5:	change_phase(MAIN_PHASE_RANKING);	break;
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
								change_phase(MAIN_PHASE_SETUP);
								break;
							case 9:
								change_phase(MAIN_PHASE_BLUETOOTH);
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

	void gallery_init()
	{
		if(main_back==null)main_back = gameRes.loadImage(R.drawable.main_back);

		if(gallery_ui==null)
		{
			gallery_ui = new Bitmap[20];

			// nine consecutive gallery UI drawables
			for(int i = 0 ; i < 9 ; i ++)
			{
				gallery_ui[i] = gameRes.loadImage(2130837832+i);
			}
			gallery_ui[9] = gameRes.loadImage(R.drawable.gall_sum_00);
			gallery_ui[10] = gameRes.loadImage(R.drawable.gall_ui_0);
			gallery_ui[11] = gameRes.loadImage(R.drawable.gall_ui_1);
			gallery_ui[12] = gameRes.loadImage(R.drawable.gall_ui_2);
			gallery_ui[13] = gameRes.loadImage(R.drawable.gall_ui_3);
			gallery_ui[14] = gameRes.loadImage(R.drawable.shop_25);
			gallery_ui[15] = gameRes.loadImage(R.drawable.shop_26);

			gallery_ui[16] = gameRes.loadImage(R.drawable.menu_rank_17);
			gallery_ui[17] = gameRes.loadImage(R.drawable.menu_rank_18);

			gallery_ui[18] = gameRes.loadImage(R.drawable.shop14);
			gallery_ui[19] = gameRes.loadImage(R.drawable.shop23);

		}

		arrow = null;
		if(arrow==null)
		{
			arrow = new Bitmap[2];
			arrow[0] = gameRes.loadImage(R.drawable.arrow_left);
			arrow[1] = gameRes.loadImage(R.drawable.arrow_right);		
		}

		gallery_img=null;
		indexTouch=0;
		gallery_state = 0;

		get_gallery_info(1);

	}

	void gallery_exit()
	{

		gallery_ui = null;
		main_back = null;

		arrow = null;
		gallery_img=null;

	}

    void load_gallery_detail(int id)
    {

    }

	/********************************************************************
	* Function :   gallery_draw
	* Desc     : gallery_draw 를 처리한다. 
	* @return : void
	********************************************************************/
	void gallery_draw()
	{

		String[] gal_item_name = new String[100];
		String[] gal_item_price = new String[100];
		String[] gal_item_url1 = new String[100];
		String[] gal_item_url2 = new String[100];
		String[] gal_item_g_durl = new String[100];
		String[] gal_item_d_durl = new String[100];
		String[] gal_item_dtype = new String[100];
		String[] gal_item_id = new String[100];
		String[] gal_chargecode = new String[100];

		int i = 0, j = 0;

		if(gallery_state!=8)
		{	
			gameGraphics.drawImage(main_back, 0, 0);	
		}
		gameGraphics.drawImage(gallery_ui[0], 7, 58);

		if(gallery_state==0)
		{
			gameGraphics.drawImage(gallery_ui[1], 179, 12);
			if(indexTouch==1)
			{
				gameGraphics.drawImage(gallery_ui[4], 122, 632);
			}
			else
			{
				gameGraphics.drawImage(gallery_ui[3], 122, 632);
			}

			if(tmp_count!=0)
			{
				for(i = 0 ; i < 3 ; i ++)
				{
					if((tmp_start_page*3+i)<tmp_count)
					{
						if(tmp_state[tmp_start_page*3+i]==2)
						{
							Bitmap tmps_img = null;
							if(tmp_id[tmp_start_page*3+i]==999)
						 	{
								tmps_img = gameRes.loadImage(R.drawable.gall_sum_00);
							}
							else
							{
								tmps_img = gameRes.loadImage("gal_sum_on.jpg", tmp_id[tmp_start_page*3+i]);
							}

							gameGraphics.drawImage(tmps_img, 28, 86+(170*i));
						}
						else
						{
							gameGraphics.drawImage(gallery_ui[2], 28, 86+(170*i));

						 	gameGraphics.setColor(255, 255, 255);
						 	gameGraphics.drawText(26, "이미지 오류", nwScreen / 2, 86+(170*i)+50, 1);
						}

					}
				}

				if(tmp_end_page>1)
				{
					gameGraphics.setColor(255, 255, 0);
					gameGraphics.drawText(20, String.valueOf(tmp_start_page+1)+"/"+tmp_end_page, 240, 592, 1);
					gameGraphics.drawImage(arrow[0], 160, 592);
					gameGraphics.drawImage(arrow[1], 300, 592);
				}

			}
			else
			{

		  		gameGraphics.drawImage(gallery_ui[2], 28, 86);

			 	gameGraphics.setColor(255, 255, 255);
			 	gameGraphics.drawText(26, "보유한 화보가 없습니다.", nwScreen / 2, 156, 1);
			}

		}
		else if(gallery_state==8)
		{
			gameGraphics.drawImage(gallery_ui[10], 0, 0);
			gameGraphics.drawImage(gallery_ui[11], 10, 10);

			Bitmap tmps_img = null;
			System.out.println("buy_item_id = "+buy_item_id);
			if(user_gallery_list_id[gallery_idx]==999)
			{
				// built-in detail drawables, indexed by item
				tmps_img = gameRes.loadImage(2130837647+buy_item_id);
			}
			else
			{
				tmps_img = gameRes.loadImage("gall_detail_"+buy_item_id+".png", user_gallery_list_id[gallery_idx]);
			}

			if(tmps_img!=null)gameGraphics.drawImage(tmps_img, 0, 68);

			gameGraphics.drawImage(gallery_ui[12], 11, 675);
			gameGraphics.drawImage(gallery_ui[13], 425, 675);

		}
		else if(gallery_state==1)
		{
			gameGraphics.drawImage(gallery_ui[1], 179, 12);
			gameGraphics.setColor(0, 0, 0);
			gameGraphics.drawText(26, "데이터 체크중..", nwScreen / 2, 300, 1);
			gallery_state = 9;
			tmp_start_page = 0;
			tmp_end_page = 0;
		}
		else if(gallery_state==9)
	 	{
			/*게임 갤러리 리스트 서버와 통신*/

			String strUrl = "http://cms.example/choice/cms/__api/request.jsp?mode=REQUEST_ITEM_LIST&gameidx=9&itemidx=1";
			int codes = sutta.connect(strUrl);

			if(codes==1)
			{
				gallery_state = 3;

				gal_count = 0;

				tmp_start_page = 0;

				for(i =0 ; i < sutta.valArray.length(); i++)
				{
					try {
						if("RESULT_COUNT".equals(sutta.nameArray.getString(i)))
						{
							gal_count = Integer.valueOf(sutta.valArray.getString(i));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				for(j = 0 ; j < gal_count ; j ++)
				{
					for(i =0 ; i < sutta.fieldNameArray[j].length(); i++)
					{
						try {
							if("idx".equals(sutta.fieldNameArray[j].getString(i)))
							{
								gal_item_id[j] = sutta.fieldValArray[j].getString(i);
							}
							else  if("itemname".equals(sutta.fieldNameArray[j].getString(i)))
							{
								gal_item_name[j] = sutta.fieldValArray[j].getString(i);
							}
							else  if("price".equals(sutta.fieldNameArray[j].getString(i)))
							{
								gal_item_price[j] = sutta.fieldValArray[j].getString(i);
							}
							else if("url1".equals(sutta.fieldNameArray[j].getString(i)))
							{
								gal_item_url1[j] = sutta.fieldValArray[j].getString(i);
							}
							else if("url2".equals(sutta.fieldNameArray[j].getString(i)))
							{
								gal_item_url2[j] = sutta.fieldValArray[j].getString(i);
							}
							else if("url3".equals(sutta.fieldNameArray[j].getString(i)))
							{
								gal_item_g_durl[j] = sutta.fieldValArray[j].getString(i);
							}
							else if("url4".equals(sutta.fieldNameArray[j].getString(i)))
							{
								gal_item_d_durl[j] = sutta.fieldValArray[j].getString(i);
							}
							else if("itemidx1".equals(sutta.fieldNameArray[j].getString(i)))
							{
								gal_item_dtype[j] = sutta.fieldValArray[j].getString(i);
							}
							else if("chargecode".equals(sutta.fieldNameArray[j].getString(i)))
							{
								gal_chargecode[j] = sutta.fieldValArray[j].getString(i);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				for(j = 0 ; j < gal_count ; j ++)
				{
					for(i = 0 ; i <= user_gallery_count ; i ++)
					{
						System.out.println("user_gallery_list_id[i] = "+user_gallery_list_id[i]);
						System.out.println("Integer.valueOf(gal_item_id[j])= "+Integer.valueOf(gal_item_id[j]));

						if(user_gallery_list_id[i]==Integer.valueOf(gal_item_id[j]))
						{

							if(user_gallery_list_state[i] == 1)
							{
								user_gallery_name[i] = gal_item_name[j];
								user_gallery_g_url[i] = gal_item_g_durl[j];
								user_gallery_chargecode[i] = gal_chargecode[j];

								if(Integer.valueOf(gal_item_dtype[j]) == 2)
								{
									user_gallery_d_url[i] = gal_item_d_durl[j];
								}
								else
								{
									user_gallery_d_url[i] = "none";
								}

							}
							else if(user_gallery_list_state[i] == 3)
							{
								fileDownLoad(gal_item_url1[j], "gal_sum_on.jpg", user_gallery_list_id[i]);
								fileDownLoad(gal_item_url2[j], "gal_sum_off.jpg", user_gallery_list_id[i]);
								user_gallery_list_state[i] = 2;
							}
							else if(user_gallery_list_state[i] == 0)
							{
								user_gallery_name[i] = gal_item_name[j];
								user_gallery_g_url[i] = gal_item_g_durl[j];

								if(Integer.valueOf(gal_item_dtype[j]) == 2)
								{
									user_gallery_d_url[i] = gal_item_d_durl[j];
								}
								else
								{
									user_gallery_d_url[i] = "none";
								}
								user_gallery_chargecode[i] = gal_chargecode[j];
								user_gallery_list_price[i] = Integer.valueOf(gal_item_price[j]);

								fileDownLoad(gal_item_url1[j], "gal_sum_on.jpg", user_gallery_list_id[i]);
								fileDownLoad(gal_item_url2[j], "gal_sum_off.jpg", user_gallery_list_id[i]);
								user_gallery_list_state[i] = 1;
							}

							break;
						}

						if(i==user_gallery_count)
						{
							user_gallery_list_id[user_gallery_count] = Integer.valueOf(gal_item_id[j]);
							user_gallery_name[user_gallery_count] = gal_item_name[j];
							user_gallery_g_url[user_gallery_count] = gal_item_g_durl[j];

							if(Integer.valueOf(gal_item_dtype[j]) == 2)
							{
								user_gallery_d_url[user_gallery_count] = gal_item_d_durl[j];
							}
							else
							{
								user_gallery_d_url[user_gallery_count] = "none";
							}
							user_gallery_chargecode[user_gallery_count] = gal_chargecode[j];
							user_gallery_list_price[user_gallery_count] = Integer.valueOf(gal_item_price[j]);

							fileDownLoad(gal_item_url1[j], "gal_sum_on.jpg", user_gallery_list_id[user_gallery_count]);
							fileDownLoad(gal_item_url2[j], "gal_sum_off.jpg", user_gallery_list_id[user_gallery_count]);
							user_gallery_list_state[user_gallery_count] = 1;
							user_gallery_count++;
							break;
						}
					}
				}

			}
			else
			{
				gallery_state = 2;
			}

			savedata(mContext);

			 tmp_end_page = user_gallery_count/3;
			 if(user_gallery_count%3!=0)tmp_end_page++;

	  	}
		else if(gallery_state==2)
		{
			gameGraphics.drawImage(gallery_ui[5], 102, 9);

			if(indexTouch==1)
			{
				gameGraphics.drawImage(gallery_ui[7], 370, 7);
			}
			else
			{
				gameGraphics.drawImage(gallery_ui[6], 370, 7);
			}

			gameGraphics.drawImage(gallery_ui[8], 27, 97);

		 	gameGraphics.setColor(255, 255, 0);
		 	gameGraphics.drawText(26, "구매 가능한 모델이 없습니다.", nwScreen / 2, 167, 1);

		}
		else if(gallery_state==3 || gallery_state==4 || gallery_state==5 || gallery_state==6 || gallery_state==7 || gallery_state==13)
		{

			gameGraphics.drawImage(gallery_ui[5], 102, 9);

			if(indexTouch==10)
			{
				gameGraphics.drawImage(gallery_ui[7], 370, 7);
			}
			else
			{
				gameGraphics.drawImage(gallery_ui[6], 370, 7);
			}

			int ccnt = 0;
			if(gal_count<=3)
			{
				ccnt = gal_count;
			}

			for(i = 0 ; i < 3 ; i ++)
			{
				if((tmp_start_page*3+i)<user_gallery_count)
				{
					Bitmap tmps_img = null;
					if(user_gallery_list_state[tmp_start_page*3+i]==2)
					{
						if(user_gallery_list_id[tmp_start_page*3+i]==999)
						{
							tmps_img = gameRes.loadImage(R.drawable.gall_sum_00);
						}
						else
						{
							tmps_img = gameRes.loadImage("gal_sum_on.jpg", user_gallery_list_id[tmp_start_page*3+i]);
						}

					}
					else
					{
						tmps_img = gameRes.loadImage("gal_sum_off.jpg", user_gallery_list_id[tmp_start_page*3+i]);
					}

				 	gameGraphics.drawImage(tmps_img, 27, 110+180*i);
				}
			}

			if(tmp_end_page>1)
			{
				gameGraphics.setColor(255, 255, 0);
				gameGraphics.drawText(20, String.valueOf(tmp_start_page+1)+"/"+tmp_end_page, 240, 592, 1);
				gameGraphics.drawImage(arrow[0], 160, 592);
				gameGraphics.drawImage(arrow[1], 300, 592);
			}	

			if(gallery_state==4)
			{
				gameGraphics.drawImage(gallery_ui[14], 64, 200);
				gameGraphics.setColor(255, 255, 0);
				gameGraphics.drawText(30, "갤러리 구매", 240, 230, 1);

				gameGraphics.setColor(255, 255, 255);
				gameGraphics.drawText(26, "갤러리 "+user_gallery_name[gallery_idx]+"를", 240, 290, 1);
				gameGraphics.drawText(26, "구매하시겠습니까?", 240, 320, 1);

				gameGraphics.drawImage(gallery_ui[15], 98, 370);

				gameGraphics.setColor(255, 255, 0);
				gameGraphics.drawText(26, "정보이용료 : "+user_gallery_list_price[gallery_idx]+"원",240, 380, 1);

				gameGraphics.drawImage(gallery_ui[16], 103, 440);
				gameGraphics.drawImage(gallery_ui[17], 263, 440);
			}
			else if(gallery_state==5)
			{

				/*이부분에서 6으로 가로채야 함*/
				gameGraphics.drawImage(gallery_ui[14], 64, 200);
				gameGraphics.setColor(255, 255, 0);
				gameGraphics.drawText(26, "구매중..", 240, 270, 1);	
				gameGraphics.setColor(255, 0, 0);
				gameGraphics.drawText(24, "(데이터를 다운받는 중이여", 240, 310, 1);
				gameGraphics.drawText(24, "시간이 소요됩니다.다운로", 240, 340, 1);
				gameGraphics.drawText(24, "드 중 강제 종료시 정상동작", 240, 370, 1);
				gameGraphics.drawText(24, "하지 않을수 있습니다.)", 240, 400, 1);
				gallery_state = 6;
			}
			else if(gallery_state==6)
			{
				gameGraphics.drawImage(gallery_ui[14], 64, 200);
				gameGraphics.setColor(255, 255, 0);
				gameGraphics.drawText(26, "구매중..", 240, 270, 1);	
				gameGraphics.setColor(255, 0, 0);
				gameGraphics.drawText(24, "(데이터를 다운받는 중이여", 240, 310, 1);
				gameGraphics.drawText(24, "시간이 소요됩니다.다운로", 240, 340, 1);
				gameGraphics.drawText(24, "드 중 강제 종료시 정상동작", 240, 370, 1);
				gameGraphics.drawText(24, "하지 않을수 있습니다.)", 240, 400, 1);

				fileDownLoad(user_gallery_g_url[gallery_idx], "gal_detail.zip", user_gallery_list_id[gallery_idx]);
				try {
					Unzip("gal_detail.zip",  user_gallery_list_id[gallery_idx]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				System.out.println("deal url = "+user_gallery_d_url[gallery_idx]);
				if(!user_gallery_d_url[gallery_idx].equals("none"))
				{
					fileDownLoad(user_gallery_d_url[gallery_idx], "deal_detail.zip", user_gallery_list_id[gallery_idx]);
					try {
						Unzip("deal_detail.zip",  user_gallery_list_id[gallery_idx]);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				String strUrl = "http://cms.example/choice/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM" +
						"&gameidx=9&itemidx1=1&itemidx2="+user_gallery_list_id[gallery_idx]+
						"&udid="+sutta.udid+"&gamename=섯다&nickname="+sutta.UserNickName+"&itemname="+user_gallery_name[gallery_idx]+"&amount=1&price="+user_gallery_list_price[gallery_idx];

				int codes = sutta.connect(strUrl);		
				if(codes==1)
				{
					user_gallery_list_state[gallery_idx] = 2;

					if(!user_gallery_d_url[gallery_idx].equals("none"))
					{
						for(i = 0 ; i <= user_dealer_count ; i ++)
						{

							if(user_dealer_list_id[i] == user_gallery_list_id[gallery_idx])
							{
								if(user_dealer_list_state[i]<2)
								{
									user_dealer_list_id[i] = user_gallery_list_id[gallery_idx];
									user_dealer_name[i] = user_gallery_name[gallery_idx];
									user_dealer_list_state[i] = 2;
									break;
								}
							}
							else if(i == user_dealer_count)
							{
								user_dealer_list_id[user_dealer_count] = user_gallery_list_id[gallery_idx];
								user_dealer_name[user_dealer_count] = user_gallery_name[gallery_idx];
								user_dealer_list_state[user_dealer_count] = 2;
								user_dealer_count++;

								break;
							}
						}
					}

					savedata(mContext);
					gallery_state = 7;

				}
				else
				{
					gallery_state = 13;
				}
			}
			else if(gallery_state==7)
			{

				gameGraphics.drawImage(gallery_ui[18], 90, 314);
				gameGraphics.drawImage(gallery_ui[19], 180, 440);		
				gameGraphics.setColor(0, 0, 0);
				gameGraphics.drawText(20, "갤러리 구매가", 240, 354, 1);
				gameGraphics.drawText(20, "완료되었습니다.", 240, 384, 1);
			}
			else if(gallery_state==13)
			{

				gameGraphics.drawImage(gallery_ui[18], 90, 314);
				gameGraphics.drawImage(gallery_ui[19], 180, 440);		
				gameGraphics.setColor(0, 0, 0);
				gameGraphics.drawText(20, "네트워크 문제로", 240, 354, 1);
				gameGraphics.drawText(20, "구매하지 못했습니다.", 240, 384, 1);
			}
			else if(gallery_state==14)
			{
				gameGraphics.drawImage(gallery_ui[18], 90, 314);
				gameGraphics.drawImage(gallery_ui[19], 180, 440);		
				gameGraphics.setColor(0, 0, 0);
				gameGraphics.drawText(20, "저장된 파일이 삭제되", 240, 354, 1);
				gameGraphics.drawText(20, "어 볼 수 없습니다.", 240, 384, 1);
			}

		}

	}

	/**
	 * Saves the URL body to /sutta/down/<idx>/<FileNam> on external storage. Errors are only
	 * printed and never reach the caller.
	 */
	void fileDownLoad(String strUrl, String FileNam, int idx)
	{ 
		try
		{
			URL url = new URL(strUrl); 
			URLConnection conn = url.openConnection();
			InputStream is = null; 
			FileOutputStream fos = null;
			BufferedOutputStream bos = null;

			try
			{
				is = conn.getInputStream(); 
				File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()); 
				File mdir = new File(dir + "/sutta/down/" + idx );

				if( !mdir.exists() )
					 mdir.mkdirs();

				System.out.println("download path = " + dir.getAbsolutePath() + "/sutta/down/" + idx + "/" + FileNam ); 

				File f = new File(dir.getAbsolutePath() + "/sutta/down/" + idx + "/" + FileNam); 
				f.createNewFile(); 

				fos = new FileOutputStream(f); 
				bos = new BufferedOutputStream(fos);

				byte[] buf = new byte[1024]; 
				int l = 0; 
				int tmpLength = 0; 

				while( (l = is.read(buf)) > 0 )
				{ 
					tmpLength += l; 
					bos.write(buf, 0, l); 
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			finally
			{
				// Each close has its own try, so a stream left null by an early failure does not
				// stop the others from closing.
				try{ bos.close(); }catch (Exception ex){}
				try{ fos.close(); }catch (Exception ex){}
				try{ is.close(); }catch (Exception ex){} 
			} 
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void Unzip(String filePath, int idx) throws Exception
	{ 
	   File dirPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
	   ZipFile zipFile = null;

	   try
	   {
		   zipFile = new ZipFile(dirPath + "/sutta/down/" + idx + "/" + filePath);
		   Enumeration<? extends ZipEntry> eZipEnum = zipFile.entries();

		   while( eZipEnum.hasMoreElements() )
		   {
			   ZipEntry zipEntry = eZipEnum.nextElement();

			   String strEntry = zipEntry.getName();

			   int nStart = 0;
			   int nEnd = 0;
			   boolean bDir = false;

			   // Walks every "/" in the entry name. bDir ends true only when the last "/" is the
			   // final character, so "img/" counts as a folder and "img/a.png" as a file.
			   while( true )
			   {
				   nEnd = strEntry.indexOf("/", nStart);
				   if( nEnd == -1 )
					   break;
				   else
					   nStart = nEnd+1;
				   if( nEnd + 1 == strEntry.length() )
					   bDir = true;
			   } /* End of : while(true) */

			   if( !bDir )
			   {
				   // skip entries that would be written outside the target folder
				   File outFile = new File(dirPath + "/sutta/down/" + idx + "/" + strEntry);
				   // The trailing separator stops a sibling folder that shares the prefix from
				   // passing the check. With idx 12, a path under "/sutta/down/123" does not start
				   // with ".../sutta/down/12/".
				   String baseDir = new File(dirPath + "/sutta/down/" + idx).getCanonicalPath() + File.separator;
				   if( !outFile.getCanonicalPath().startsWith(baseDir) )
					   continue;

				   InputStream is = zipFile.getInputStream(zipFile.getEntry(strEntry));
				   // Each entry is held fully in memory before it is written out.
				   ByteArrayOutputStream baos = new ByteArrayOutputStream();

				   byte[] byteBuffer = new byte[1024];
				   while( true )
				   {
					   int nLength = is.read(byteBuffer);
					   if( nLength <= 0 ) break;
					   baos.write(byteBuffer, 0, nLength);
				   }

				   is.close();
				   byte[] byteData = baos.toByteArray();
				   outFile.getParentFile().mkdirs();
				   FileOutputStream fos = new FileOutputStream(outFile);
				   fos.write(byteData);
				   fos.close();
			   }
		   } // end of : while( enum )
	   }
	   catch(IOException ex)
	   {
		   Log.e("ZIP", "ERROR");
		   // Logs and then rethrows, so the caller still sees the failure. The finally block
		   // closes the zip either way.
		   throw ex;
	   }
	   finally
	   {
		   if (zipFile != null)
		   { 
			   try
			   {
				   zipFile.close(); 
			   }
			   catch(Exception ex)
			   {
				   Log.e("ZIP", "ERROR");
			   }
		   }
	   }
	}

	int gallery_file_check( int idx )
	{

		// Counts gall_detail_0.png, gall_detail_1.png and so on until the first one that is
		// missing. If 0, 1 and 2 exist and 3 does not, it returns 3. It returns 0 when nothing is
		// downloaded.
		int file_count = 0;
    	boolean check_break = true;

    	while ( check_break )
    	{
			File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/sutta/down/"+idx+"/gall_detail_"+file_count +".png");
			if ( !dir.exists() )
			{
				check_break = false;
			}
			else
				file_count++;
    	}

    	return file_count;
    }

	void gallery_pointer_press(int xScreen, int yScreen)
	{
		// Press records which button was hit. Release acts only if indexTouch still matches, so
		// press and release must both land on the same button.
		indexTouch = 0;

		if ( gallery_state==8 )//이미지 보기
		{
			if ( new Rect( 10, 10, 67, 59 ).contains(xScreen, yScreen) )
			{
				gallery_state = 0;
				gallery_img = null;

				playSE(0);
			}
			else if ( new Rect( 11, 675, 55, 719 ).contains(xScreen, yScreen) )
			{
				// Wraps around. With 3 images, stepping back from 0 gives 2.
				buy_item_id--;

				if ( buy_item_id<0 )
				{
					buy_item_id = gallery_img_max-1;
				}
			}
			else if ( new Rect( 425, 675, 469, 719 ).contains(xScreen, yScreen) )
			{
				if ( user_gallery_list_id[gallery_idx] == 999 )
				{
					buy_item_id++;
					if ( buy_item_id>=gallery_img_max )
						buy_item_id = 0 ;
				}
				else
				{
					buy_item_id++;
					if ( buy_item_id>=gallery_img_max )
					{
						buy_item_id = 0 ;
					}
				}
			}
		}
		else if ( gallery_state==14 )//다운로드 중
		{
			if ( new Rect( 180, 440, 309, 504 ).contains(xScreen, yScreen) )
			{
				gallery_state = 0;
			}
		}
		else if ( gallery_state==0 )//프로필 사진
		{
			if ( new Rect( 122, 632, 350, 685 ).contains(xScreen, yScreen) )
			{
				indexTouch = 1;
				playSE(0);
			}
			else
			{
				for ( int i=0 ; i<3 ; i++ )
				{
	      			// Each page shows 3 slots at index tmp_start_page*3+i. Page 1, slot 2 is index
	      			// 5. Slots past the item count on the last page are skipped.
	      			if ( (tmp_start_page*3)+i >= tmp_count )
	       				continue;

	       			// Rows are 170 px apart and 157 px tall, so row 1 covers y 256 to 413.
	       			if ( new Rect( 28, 86 + (i*170), 454, 86 + (i*170) + 157 ).contains(xScreen, yScreen) )
	       			{
	       				gallery_state = 8;
	        			gallery_idx = tmp_index[(tmp_start_page*3)+i];
	        			buy_item_id = 0;

	       				if ( user_gallery_list_id[gallery_idx] == 999 )
	       				{
	       					// Id 999 always gets 10 images rather than counting files.
	       					gallery_img_max = 10;
	       				}
	       				else
	       				{
	       					gallery_img_max = gallery_file_check( user_gallery_list_id[gallery_idx] );
	       					// With no image files yet, the downloading popup is shown instead of
	       					// the viewer.
	       					if ( gallery_img_max == 0 )
	       						gallery_state = 14;
	       				}

	       				break;
	       			}
				}

				if ( tmp_end_page>1 )
				{
					// Paging wraps at both ends and only applies when there is more than one page.
					if ( new Rect( 295, 587, 325, 732 ).contains( xScreen, yScreen ) )
					{
						tmp_start_page++;

						if ( tmp_start_page >= tmp_end_page )
							tmp_start_page = 0;

						return;
					}
					else if ( new Rect( 155, 587, 185, 632 ).contains( xScreen, yScreen ) )
					{
						tmp_start_page--;

						if ( tmp_start_page<0 )
							tmp_start_page = tmp_end_page-1;

						return;
					}
				}
			}
		}
		else if ( gallery_state==2 )//포인트 충전
		{
			if ( new Rect( 370, 7, 469, 59 ).contains( xScreen, yScreen ) )
			{
				indexTouch = 1;
				playSE(0);
			}
		}
		else if ( gallery_state==3 )//갤러리
		{
			if ( new Rect( 370, 7, 469, 59 ).contains( xScreen, yScreen ) )
			{
				// 10 marks the gallery's back button, which is separate from the value 1 used by
				// the other screens.
				indexTouch = 10;
				playSE(0);
			}

			for ( int i=0 ; i<3 ; i++ )
       		{
				if ( (tmp_start_page*3)+i >= user_gallery_count )
       				continue;

       			if ( new Rect( 28, 86 + (i*170), 454, 86 + (i*170) + 157 ).contains(xScreen, yScreen) )
       			{
       				// Only items in state 1 open the purchase popup.
       				if ( user_gallery_list_state[(tmp_start_page*3)+i] == 1 )
       				{
	       				gallery_idx = (tmp_start_page*3)+i;
	      				buy_item_type = 4;
	       				gallery_state = 4;
	       				break;
       				}
       			}
       		}

			if ( tmp_end_page>1 )
			{
				if ( new Rect( 295, 587, 325, 732 ).contains( xScreen, yScreen ) )
				{
					tmp_start_page++;

					if ( tmp_start_page >= tmp_end_page )
						tmp_start_page = 0;

					return;
				}
				else if ( new Rect( 155, 587, 185, 632 ).contains( xScreen, yScreen ) )
				{
					tmp_start_page--;

					if ( tmp_start_page<0 )
						tmp_start_page = tmp_end_page-1;

					return;
				}
			}
		}
		else if ( gallery_state==4 )
		{
			if ( new Rect( 103, 440, 218, 491 ).contains( xScreen, yScreen ) )//구입
			{
				// A charge code of "0" falls back to the fixed code.
				if ( user_gallery_chargecode[gallery_idx].equals("0") )
				{
					sutta.startTStore("0900315610");
				}
				else
				{
					sutta.startTStore(user_gallery_chargecode[gallery_idx]);
				}

				gallery_state = 3;
			}
			else if ( new Rect( 263, 440, 378, 491 ).contains( xScreen, yScreen ) )//취소
			{
				gallery_state = 3;
			}
		}
		else if ( gallery_state==7 || gallery_state==13 )
		{
			if ( new Rect( 180, 440, 309, 504 ).contains(xScreen, yScreen) )
			{
				gallery_state = 3;
			}
		}
	}

	void gallery_pointer_release(int xScreen, int yScreen)
	{
		if ( gallery_state==0 )//프로필 사진
		{
			if ( new Rect( 122, 632, 350, 685 ).contains(xScreen, yScreen) && indexTouch==1 )
			{
				gallery_state = 1;
			}
		}
		else if ( gallery_state==2 )//포인트 충전
		{
			if ( new Rect( 370, 7, 469, 59 ).contains( xScreen, yScreen ) && indexTouch==1 )
			{
				gallery_state = 0;
			}
		}
		else if ( gallery_state==3 )//갤러리 보기
		{
			if ( new Rect( 370, 7, 469, 59 ).contains( xScreen, yScreen ) && indexTouch==10 )
			{
				gallery_state = 0;
				// Leaving the gallery reloads the gallery info.
				get_gallery_info(1);
			}
		}

		indexTouch = 0;
	}

	void mystatus_init()
	{
		int i;

		if ( main_back == null )
			main_back = gameRes.loadImage( R.drawable.main_back );

		if ( mystatus_ui == null )
		{
			mystatus_ui = new Bitmap[5];
			for ( i=0 ; i<mystatus_ui.length ; i++ )
				mystatus_ui[i] = gameRes.loadImage( R.drawable.mystatus0 + i );
		}
		if ( popup_img == null )
		{
			popup_img = new Bitmap[3];
			for ( i=0 ; i<popup_img.length ; i++ )
				popup_img[i] = gameRes.loadImage( R.drawable.popup0 + i );
		}

		if ( nomoney_ui == null )
		{
			nomoney_ui = new Bitmap[3];
			// Starts at 1, so index 0 stays null. The draw code uses only index 2.
			for ( i=1 ; i<nomoney_ui.length ; i++ )
				nomoney_ui[i] = gameRes.loadImage( R.drawable.nomoney00 + i );
		}
	}

	/**
	 * main_back is kept, since setting_init and mystatus_init both reuse it.
	 */
	void mystatus_exit()
	{
		mystatus_ui = null;
		popup_img = null;
		nomoney_ui = null;
	}

	String mystatus_winlose()
	{
		// Puts spaces between the counts. get_winlose builds the same string without them.
		return Integer.toString(user_win)+"승 "+Integer.toString(user_lose)+"패 "+Integer.toString(user_draw)+"무";
	}

	public static String get_winlose()
	{
		return Integer.toString(user_win)+"승"+Integer.toString(user_lose)+"패"+Integer.toString(user_draw)+"무";
	}

	void mystatus_draw()
	{
		gameGraphics.drawImage( main_back, 0, 0 );

		gameGraphics.drawImage( popup_img[1], 29, 235);

		//char picture
		gameGraphics.drawImage( mystatus_ui[0], 147, 180 );

		//win lose
		gameGraphics.drawImage( mystatus_ui[2], 75, 261 );
		gameGraphics.setColor(255,255,255);
		gameGraphics.drawText(26, mystatus_winlose(), nwScreen/2, 294, 1);

		gameGraphics.drawImage( mystatus_ui[3], 75, 340 );
		gameGraphics.setColor(255,255,255);
		gameGraphics.drawText(26, "파산횟수: "+Integer.toString(user_nomoney), nwScreen/2, 373, 1);

		gameGraphics.drawImage( mystatus_ui[1], 75, 415 );
		gameGraphics.setColor(255,255,255);
		gameGraphics.drawText(26, "보유금액: "+money2str(user_money), nwScreen/2, 448, 1);

		gameGraphics.drawImage( mystatus_ui[4], 75, 495 );
		gameGraphics.setColor(255,255,255);
		gameGraphics.drawText(26, "Point: "+Integer.toString(user_point), nwScreen/2, 528, 1);

		gameGraphics.drawImage( popup_img[2], 179, 654);

		// This must match the check in mystatus_pointer_press. Otherwise the ad button could be
		// drawn but not work, or work while hidden.
		if ( user_today_getmoney<3 && user_money<10000L )
			gameGraphics.drawImage( nomoney_ui[2], 107, 580 );//광고보기 버튼
	}

	void mystatus_pointer_press(int xScreen, int yScreen)
	{
		if ( new Rect( 169, 654, 307, 707 ).contains( xScreen, yScreen ) )
		{
			playSE(0);

			change_phase(MAIN_PHASE_MAIN);
		}
		else if ( new Rect( 107, 580, 373, 633 ).contains( xScreen, yScreen ) )
		{
			// The button responds only while fewer than 3 grants have been taken today and money
			// is below 10000.
			if ( user_today_getmoney<3 && user_money<10000L )
			{
				playSE(0);

				sutta.showFullAD();
				change_phase(MAIN_PHASE_NOMONEY_MAIN);
			}
		}
	}

	void setting_init()//설정
	{
		int i;

		if ( main_back == null )
			main_back = gameRes.loadImage( R.drawable.main_back );

		// Clearing first means the null check always passes, so every init reloads these images.
		setting_ui = null;
		if ( setting_ui == null )
		{
			setting_ui = new Bitmap[16];
			for ( i=0 ; i<setting_ui.length ; i++ )
				setting_ui[i] = gameRes.loadImage( R.drawable.setting00 + i );
		}

		arrow = null;
		if ( arrow == null )
		{
			arrow = new Bitmap[2];
			arrow[0] = gameRes.loadImage( R.drawable.arrow_left );
			arrow[1] = gameRes.loadImage( R.drawable.arrow_right );
		}

		popup_img = null;
		if ( popup_img == null )
		{
			popup_img = new Bitmap[14];
			// The bound is 14-11 = 3, so only index 2 is loaded from menu_rank. Indices 3 to 13
			// are filled one by one below.
			for ( i=2 ; i<popup_img.length-11 ; i++ )
				popup_img[i] = gameRes.loadImage( R.drawable.popup0 + i );

			popup_img[7] = gameRes.loadImage( R.drawable.shop_00);
    		popup_img[8] = gameRes.loadImage( R.drawable.shop_01);
    		popup_img[3] = gameRes.loadImage( R.drawable.shop_02);
    		popup_img[4] = gameRes.loadImage( R.drawable.shop_11);
    		popup_img[5] = gameRes.loadImage( R.drawable.shop_05);
    		popup_img[6] = gameRes.loadImage( R.drawable.menu_rank_05);
    		popup_img[9] = gameRes.loadImage( R.drawable.shop_12);
    		popup_img[10] = gameRes.loadImage( R.drawable.shop_25);
    		popup_img[11] = gameRes.loadImage( R.drawable.menu_rank_17);
    		popup_img[12] = gameRes.loadImage( R.drawable.menu_rank_18);

    		popup_img[13] = gameRes.loadImage(R.drawable.sicon_13);
		}
		dealicon_img = null;
		if ( dealicon_img == null )
		{
			dealicon_img = new Bitmap[2];
			for ( i=0 ; i<dealicon_img.length ; i++ )
				dealicon_img[i] = gameRes.loadImage( R.drawable.dealicon_00 + i );
		}

		notice_img = null;
		if ( notice_img == null )
		{
			notice_img = new Bitmap[3];
			notice_img[0] = gameRes.loadImage( R.drawable.notice00 );
			notice_img[1] = gameRes.loadImage( R.drawable.notice01 );
			notice_img[2] = gameRes.loadImage( R.drawable.notice02 );
		}

		// Each entry into settings starts again from status 0.
		main_status = 0;
	}

	void setting_exit()
	{
		notice_img = null;
		setting_ui = null;
		popup_img = null;
		dealicon_img = null;
		arrow = null;
	}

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

    void shop_main_draw(int menu) {
        int shop_y = 0;
        if (menu == 0) {
            gameGraphics.drawImage(main_back, 0, 0);
        } else {
            shop_y = -20;
        }

        gameGraphics.drawImage(shop_ui[0], 23, 100 + shop_y);
        gameGraphics.drawImage(shop_ui[17], 145, 54 + shop_y);
        gameGraphics.drawImage(shop_ui[2], 38, 117 + shop_y);
        gameGraphics.drawImage(shop_ui[1], 38, 205 + shop_y);

        if (main_status == 0) {
            gameGraphics.drawImage(shop_ui[3], 46, 132 + shop_y);
        } else {
            gameGraphics.drawImage(shop_ui[4], 46, 132 + shop_y);
        }

        if (main_status == 1) {
            gameGraphics.drawImage(shop_ui[5], 176, 132 + shop_y);
        } else {
            gameGraphics.drawImage(shop_ui[6], 176, 132 + shop_y);
        }

        if (main_status == 2) {
            gameGraphics.drawImage(shop_ui[7], 306, 132 + shop_y);
        } else {
            gameGraphics.drawImage(shop_ui[8], 306, 132 + shop_y);
        }

        // Dealer list refresh: first frame shows the notice, next frame fetches the list
        if (data_downloading == 1) {
            if (popup_idx == 0) {
                gameGraphics.setColor(0, 0, 0);
                gameGraphics.drawText(26, "\ub370\uc774\ud130 \uccb4\ud06c\uc911..", nwScreen / 2, 320, 1);
                popup_idx = 1;

                tmp_start_page = 0;
                tmp_end_page = 0;
                return;
            } else if (popup_idx == 1) {
                int aa = sutta.connect("http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_LIST&gameidx=9&itemidx=2");

                if (aa == 1) {
                    popup_idx = 2;
                    gal_count = 0;
                    tmp_start_page = 0;

                    for (int i = 0; i < sutta.valArray.length(); i++) {
                        try {
                            if ("RESULT_COUNT".equals(sutta.nameArray.getString(i))) {
                                gal_count = Integer.valueOf(sutta.valArray.getString(i));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    String[] gal_item_name = new String[100];
                    String[] gal_item_price = new String[100];
                    String[] gal_item_url1 = new String[100];
                    String[] gal_item_url2 = new String[100];
                    String[] gal_item_g_durl = new String[100];
                    String[] gal_item_d_durl = new String[100];
                    String[] gal_item_dtype = new String[100];
                    String[] gal_item_id = new String[100];
                    String[] gal_chargecode = new String[100];

                    for (int j = 0; j < gal_count; j++) {
                        for (int i = 0; i < sutta.fieldNameArray[j].length(); i++) {
                            try {
                                if ("idx".equals(sutta.fieldNameArray[j].getString(i))) {
                                    gal_item_id[j] = sutta.fieldValArray[j].getString(i);
                                } else if ("itemname".equals(sutta.fieldNameArray[j].getString(i))) {
                                    gal_item_name[j] = sutta.fieldValArray[j].getString(i);
                                } else if ("price".equals(sutta.fieldNameArray[j].getString(i))) {
                                    gal_item_price[j] = sutta.fieldValArray[j].getString(i);
                                } else if ("url1".equals(sutta.fieldNameArray[j].getString(i))) {
                                    gal_item_url1[j] = sutta.fieldValArray[j].getString(i);
                                } else if ("url2".equals(sutta.fieldNameArray[j].getString(i))) {
                                    gal_item_url2[j] = sutta.fieldValArray[j].getString(i);
                                } else if ("url3".equals(sutta.fieldNameArray[j].getString(i))) {
                                    gal_item_g_durl[j] = sutta.fieldValArray[j].getString(i);
                                } else if ("url4".equals(sutta.fieldNameArray[j].getString(i))) {
                                    gal_item_d_durl[j] = sutta.fieldValArray[j].getString(i);
                                } else if ("itemidx1".equals(sutta.fieldNameArray[j].getString(i))) {
                                    gal_item_dtype[j] = sutta.fieldValArray[j].getString(i);
                                } else if ("chargecode".equals(sutta.fieldNameArray[j].getString(i))) {
                                    gal_chargecode[j] = sutta.fieldValArray[j].getString(i);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Merge the server list into the stored dealer list
                    for (int j = 0; j < gal_count; j++) {
                        for (int i = 0; i <= user_dealer_count; i++) {
                            if (user_dealer_list_id[i] == Integer.valueOf(gal_item_id[j])) {
                                if (user_dealer_list_state[i] == 1) {
                                    user_dealer_name[i] = gal_item_name[j];
                                    user_dealer_d_url[i] = gal_item_d_durl[j];
                                    user_dealer_g_url[i] = gal_item_g_durl[j];
                                    user_dealer_chargecode[i] = gal_chargecode[j];
                                } else if (user_dealer_list_state[i] == 3) {
                                    fileDownLoad(gal_item_url1[j], "deal_sum_on.jpg", user_dealer_list_id[i]);
                                    fileDownLoad(gal_item_url2[j], "deal_sum_off.jpg", user_dealer_list_id[i]);
                                    user_dealer_list_state[i] = 2;
                                } else if (user_dealer_list_state[i] == 0) {
                                    user_dealer_name[i] = gal_item_name[j];
                                    user_dealer_d_url[i] = gal_item_d_durl[j];
                                    user_dealer_g_url[i] = gal_item_g_durl[j];
                                    user_dealer_list_price[i] = Integer.valueOf(gal_item_price[j]);
                                    user_dealer_chargecode[i] = gal_chargecode[j];
                                    fileDownLoad(gal_item_url1[j], "deal_sum_on.jpg", user_dealer_list_id[i]);
                                    fileDownLoad(gal_item_url2[j], "deal_sum_off.jpg", user_dealer_list_id[i]);
                                    user_dealer_list_state[i] = 1;
                                }

                                break;

                            } else {
                                if (i == user_dealer_count) {
                                    user_dealer_list_id[user_dealer_count] = Integer.valueOf(gal_item_id[j]);
                                    user_dealer_name[user_dealer_count] = gal_item_name[j];
                                    user_dealer_d_url[user_dealer_count] = gal_item_d_durl[j];
                                    user_dealer_g_url[user_dealer_count] = gal_item_g_durl[j];
                                    user_dealer_chargecode[user_dealer_count] = gal_chargecode[j];
                                    user_dealer_list_price[user_dealer_count] = Integer.valueOf(gal_item_price[j]);

                                    fileDownLoad(gal_item_url1[j], "deal_sum_on.jpg", user_dealer_list_id[user_dealer_count]);
                                    fileDownLoad(gal_item_url2[j], "deal_sum_off.jpg", user_dealer_list_id[user_dealer_count]);
                                    user_dealer_list_state[user_dealer_count] = 1;

                                    user_dealer_count++;
                                    break;
                                }
                            }

                        }

                    }

                    savedata(mContext);
                    tmp_end_page = user_dealer_count / 9;
                    if (user_dealer_count % 9 != 0) {
                        tmp_end_page = tmp_end_page + 1;
                    }

                    data_downloading = 2;
                    popup_idx = 0;
                } else {
                    data_downloading = 2;
                    popup_idx = 0;
                }
            }

        }

        // Item shop
        if (main_status == 0) {
            for (int j = 0; j < 3; j++) {
                for (int i = 0; i < 2; i++) {
                    if ((i * 3 + j) < 6) {

                        if (indexTouch - 1 == (i * 3 + j)) {
                            gameGraphics.drawImage(itemicon_ui[6 + i * 3 + j], 58 + 134 * j - 12 + 12, 236 - 7 + 141 * i + 8 + shop_y - 15);
                        } else {
                            gameGraphics.drawImage(itemicon_ui[i * 3 + j], 58 + 134 * j - 12 + 12, 236 - 7 + 141 * i + 8 + shop_y - 15);
                        }

                        gameGraphics.drawImage(itemicon_ui[12], 58 + 134 * j - 12, 236 - 7 + 141 * i + shop_y - 15);

                        gameGraphics.setColor(255, 255, 255);
                        gameGraphics.drawText(20, "+5", 58 + 134 * j - 12 + 18, 236 - 7 + 7 + 141 * i + shop_y - 15, 1);
                        gameGraphics.setColor(0, 0, 0);
                        if ((i * 3 + j) == 0) {
                            gameGraphics.drawText(20, "\ud328 \ubaa8\ub450 \uad50\ud658", 58 + 134 * j - 12 + 12 + 50, 236 - 7 + 141 * i + 109 - 13 + shop_y - 15, 1);
                        }

                        if ((i * 3 + j) == 1) {
                            gameGraphics.drawText(20, "\ud328 \ud55c\uc7a5 \uad50\ud658", 58 + 134 * j - 12 + 12 + 50, 236 - 7 + 141 * i + 109 - 13 + shop_y - 15, 1);
                        }

                        if ((i * 3 + j) == 2) {
                            gameGraphics.drawText(20, "\uacf1\ube7c\uae30", 58 + 134 * j - 12 + 12 + 50, 236 - 7 + 141 * i + 109 - 13 + shop_y - 15, 1);
                        }

                        if ((i * 3 + j) == 3) {
                            gameGraphics.drawText(20, "\ub098\uac00\ub9ac", 58 + 134 * j - 12 + 12 + 50, 236 - 7 + 141 * i + 109 - 13 + shop_y - 15, 1);
                        }

                        if ((i * 3 + j) == 4) {
                            gameGraphics.drawText(20, "\ub4e4\ucdb0\ubcf4\uae30", 58 + 134 * j - 12 + 12 + 50, 236 - 7 + 141 * i + 109 - 13 + shop_y - 15, 1);
                        }

                        if ((i * 3 + j) == 5) {
                            gameGraphics.drawText(20, "\ubcf4\ud5d8", 58 + 134 * j - 12 + 12 + 50, 236 - 7 + 141 * i + 109 - 13 + shop_y - 15, 1);
                        }
                    }
                }
            }

            if (indexTouch - 1 == 7) {
                gameGraphics.drawImage(itemicon_ui[15], 58, 519 - 15 - 15 + shop_y);
            } else {
                gameGraphics.drawImage(itemicon_ui[14], 58, 519 - 15 - 15 + shop_y);
            }

            if (popup_idx >= 1 && popup_idx <= 23) {

                if (popup_idx < 13) {
                    gameGraphics.drawImage(shop_ui[18], 39, 80 + shop_y);
                    gameGraphics.drawImage(shop_ui[19], 173, 102 + shop_y);

                    if (buy_item_id != 23 && buy_item_id != 24) {
                        gameGraphics.drawImage(itemicon_ui[buy_item_id - 16], 57, 98 + shop_y);
                    } else {
                        gameGraphics.drawImage(itemicon_ui[14], 57, 98 + shop_y);
                    }
                    gameGraphics.drawImage(shop_ui[20], 64, 195 + shop_y);
                    gameGraphics.drawImage(shop_ui[20], 64, 297 + shop_y);

                    if (buy_item_id != 23 && buy_item_id != 24) {
                        gameGraphics.drawImage(shop_ui[20], 64, 399 + shop_y);
                    }

                    if (buy_item_id != 23 && buy_item_id != 24) {
                        gameGraphics.drawImage(shop_ui[22], 80, 202 + shop_y);
                        gameGraphics.drawImage(shop_ui[23], 80, 304 + shop_y);
                        gameGraphics.drawImage(shop_ui[22], 80, 406 + shop_y);
                    } else {
                        gameGraphics.drawImage(shop_ui[30], 80, 202 + shop_y);
                        gameGraphics.drawImage(shop_ui[31], 80, 304 + shop_y);
                    }

                    gameGraphics.drawImage(shop_ui[21], 200, 227 + shop_y);
                    gameGraphics.drawImage(shop_ui[21], 200, 329 + shop_y);

                    if (buy_item_id != 23 && buy_item_id != 24) {
                        gameGraphics.drawImage(shop_ui[24], 200, 431 + shop_y);
                    }

                    gameGraphics.drawImage(shop_ui[29], 384, 85 + shop_y);
                }

                gameGraphics.setColor(255, 255, 0);
                if (buy_item_id == 16) {
                    gameGraphics.drawText(20, "[\ud328 \ubaa8\ub450 \uad50\ud658]", 183, 107 + shop_y, 0);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText(18, "\ud604\uc7ac \ub4e4\uace0 \uc788\ub294 \ud328\ub97c \uae30\ub9ac \ud328", 183, 137 + shop_y, 0);
                    gameGraphics.drawText(18, "\uc5d0\uc11c \ubaa8\ub450 \uad50\uccb4\ud55c\ub2e4.", 183, 157 + shop_y, 0);
                    gameGraphics.drawText(24, "990\uc6d0", 250, 227 + shop_y, 0);
                    gameGraphics.drawText(24, "4,950\uc6d0", 250, 329 + shop_y, 0);
                    gameGraphics.drawText(24, "99,000,000", 250, 431 + shop_y, 0);
                } else if (buy_item_id == 17) {
                    gameGraphics.drawText(20, "[\ud328 \ud55c\uc7a5 \uad50\ud658]", 183, 107 + shop_y, 0);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText(18, "\ud604\uc7ac \ub4e4\uace0 \uc788\ub294 \ud328\uc911  \ub9c8\uc9c0\ub9c9", 183, 137 + shop_y, 0);
                    gameGraphics.drawText(18, "\ud328\ub97c \ub79c\ub364\ud558\uac8c \uad50\uccb4\ud55c\ub2e4.", 183, 157 + shop_y, 0);
                    gameGraphics.drawText(24, "990\uc6d0", 250, 227 + shop_y, 0);
                    gameGraphics.drawText(24, "4,950\uc6d0", 250, 329 + shop_y, 0);
                    gameGraphics.drawText(24, "99,000,000", 250, 431 + shop_y, 0);
                } else if (buy_item_id == 18) {
                    gameGraphics.drawText(20, "[\uacf1\ube7c\uae30]", 183, 107 + shop_y, 0);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText(18, "\uc2b9\ub9ac\uc2dc \ubc1b\ub294 \uae08\uc561\uc744  x2\ub85c \ubc1b", 183, 137 + shop_y, 0);
                    gameGraphics.drawText(18, "\ub294\ub2e4.", 183, 157 + shop_y, 0);
                    gameGraphics.drawText(24, "990\uc6d0", 250, 227 + shop_y, 0);
                    gameGraphics.drawText(24, "4,950\uc6d0", 250, 329 + shop_y, 0);
                    gameGraphics.drawText(24, "99,000,000", 250, 431 + shop_y, 0);
                } else if (buy_item_id == 19) {
                    gameGraphics.drawText(20, "[\ub098\uac00\ub9ac]", 183, 107 + shop_y, 0);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText(18, "\ud604\uc7ac \uc9c4\ud589\uc911\uc778 \uac8c\uc784\uc744 \uc911\uc9c0", 183, 137 + shop_y, 0);
                    gameGraphics.drawText(18, "\uc2dc\ud0a4\uace0 \uc0c8\ub85c\uc6b4 \uac8c\uc784 \uc2dc\uc791.", 183, 157 + shop_y, 0);
                    gameGraphics.drawText(24, "990\uc6d0", 250, 227 + shop_y, 0);
                    gameGraphics.drawText(24, "4,950\uc6d0", 250, 329 + shop_y, 0);
                    gameGraphics.drawText(24, "99,000,000", 250, 431 + shop_y, 0);
                } else if (buy_item_id == 20) {
                    gameGraphics.drawText(20, "[\ub4e4\ucdb0\ubcf4\uae30]", 183, 107 + shop_y, 0);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText(18, "\ubaa8\ub4e0 \uc720\uc800\uc758 \uccab\ubc88\uc9f8 \ud328\ub97c \ub4e4", 183, 137 + shop_y, 0);
                    gameGraphics.drawText(18, "\ucdb0\ubcf8\ub2e4.", 183, 157 + shop_y, 0);
                    gameGraphics.drawText(24, "990\uc6d0", 250, 227 + shop_y, 0);
                    gameGraphics.drawText(24, "4,950\uc6d0", 250, 329 + shop_y, 0);
                    gameGraphics.drawText(24, "99,000,000", 250, 431 + shop_y, 0);
                } else if (buy_item_id == 21) {
                    gameGraphics.drawText(20, "[\ubcf4\ud5d8]", 183, 107 + shop_y, 0);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText(18, "\uc544\uc774\ud15c \uc0ac\uc6a9 \ud6c4 \ud328\ubc30\uc2dc \uc783\uc740", 183, 137 + shop_y, 0);
                    gameGraphics.drawText(18, "\uae08\uc561\uc758 100% \ub3cc\ub824 \ubc1b\ub294\ub2e4.", 183, 157 + shop_y, 0);
                    gameGraphics.drawText(24, "1,650", 250, 227 + shop_y, 0);
                    gameGraphics.drawText(24, "8,250\uc6d0", 250, 329 + shop_y, 0);
                    gameGraphics.drawText(24, "99,000,000", 250, 431 + shop_y, 0);
                } else if (buy_item_id == 23 || buy_item_id == 24) {
                    gameGraphics.drawText(20, "[\uc804\uccb4]", 183, 107 + shop_y, 0);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText(18, "\uc804\uccb4 \uc544\uc774\ud15c\uc744 \uc544\ub798\uc758 \uc218\ub7c9", 183, 137 + shop_y, 0);
                    gameGraphics.drawText(18, "\ub9cc\ud07c \ubaa8\ub450 \uad6c\ub9e4\ud55c\ub2e4.", 183, 157 + shop_y, 0);
                    gameGraphics.drawText(24, "29,700\uc6d0", 250, 227 + shop_y, 0);
                    gameGraphics.drawText(24, "39,600\uc6d0", 250, 329 + shop_y, 0);

                }

                if (popup_idx == 2) {
                    gameGraphics.drawImage(popup_img[14], 90, 314 + shop_y);

                    if (touchScreen_press && indexTouch == 0) {
                        gameGraphics.drawImage(popup_img[24], 180, 440 + shop_y);
                    } else {
                        gameGraphics.drawImage(popup_img[23], 180, 440 + shop_y);
                    }
                    gameGraphics.setColor(0, 0, 0);

                    switch (buy_item_id) {
                        case 16:
                            gameGraphics.drawText(26, "\ud328 \ubaa8\ub450 \uad50\ud658\uc744 \uad6c\ub9e4", 240, 354 + shop_y, 1);
                            gameGraphics.drawText(26, "\ud558\uc600\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
                            break;
                        case 17:
                            gameGraphics.drawText(26, "\ud328 \ud55c\uc7a5 \uad50\ud658\uc744 \uad6c\ub9e4", 240, 354 + shop_y, 1);
                            gameGraphics.drawText(26, "\ud558\uc600\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
                            break;
                        case 18:
                            gameGraphics.drawText(26, "\uacf1\ube7c\uae30\ub97c \uad6c\ub9e4\ud558\uc600", 240, 354 + shop_y, 1);
                            gameGraphics.drawText(26, "\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
                            break;
                        case 19:
                            gameGraphics.drawText(26, "\ub098\uac00\ub9ac\ub97c \uad6c\ub9e4\ud558\uc600", 240, 354 + shop_y, 1);
                            gameGraphics.drawText(26, "\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
                            break;
                        case 20:
                            gameGraphics.drawText(26, "\ub4e4\ucdb0\ubcf4\uae30\ub97c \uad6c\ub9e4\ud558", 240, 354 + shop_y, 1);
                            gameGraphics.drawText(26, "\uc600\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
                            break;
                        case 21:
                            gameGraphics.drawText(26, "\ubcf4\ud5d8\uc744 \uad6c\ub9e4\ud558\uc600\uc2b5", 240, 354 + shop_y, 1);
                            gameGraphics.drawText(26, "\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
                            break;
                        case 23:
                            gameGraphics.drawText(26, "\uc804\uccb4 \uc544\uc774\ud15c +500\uac1c", 240, 354 + shop_y, 1);
                            gameGraphics.drawText(26, "\ub97c \uad6c\ub9e4\ud558\uc600\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
                            break;
                        case 24:
                            gameGraphics.drawText(26, "\uc804\uccb4 \uc544\uc774\ud15c +1,000\uac1c", 240, 354 + shop_y, 1);
                            gameGraphics.drawText(26, "\ub97c \uad6c\ub9e4\ud558\uc600\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
                        default:
                            break;
                    }

                }
                if (popup_idx == 3) {
                    gameGraphics.drawImage(popup_img[14], 90, 314 + shop_y);

                    if (touchScreen_press && indexTouch == 0) {
                        gameGraphics.drawImage(popup_img[24], 180, 440 + shop_y);
                    } else {
                        gameGraphics.drawImage(popup_img[23], 180, 440 + shop_y);
                    }
                    gameGraphics.setColor(0, 0, 0);
                    gameGraphics.drawText(26, "\ubcf4\uc720\ud55c \uac8c\uc784\uba38\ub2c8\uac00", 240, 354 + shop_y, 1);
                    gameGraphics.drawText(26, "\ubd80\uc871\ud569\ub2c8\ub2e4. ", 240, 384 + shop_y, 1);
                } else if (popup_idx == 8) {
                    gameGraphics.drawImage(popup_img[14], 90, 314 + shop_y);

                    if (touchScreen_press && indexTouch == 0) {
                        gameGraphics.drawImage(popup_img[24], 180, 440 + shop_y);
                    } else {
                        gameGraphics.drawImage(popup_img[23], 180, 440 + shop_y);
                    }
                    gameGraphics.setColor(0, 0, 0);
                    gameGraphics.drawText(20, "\ub124\ud2b8\uc6cc\ud06c \ubb38\uc81c\ub85c", 240, 354 + shop_y, 1);
                    gameGraphics.drawText(20, "\uad6c\ub9e4\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
                } else if (popup_idx == 9) {
                    gameGraphics.setColor(255, 255, 0);
                    gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);

                    gameGraphics.drawText(26, "\uad6c\ub9e4\uc911..", 240, 320 + shop_y, 1);
                    popup_idx = 18;
                } else if (popup_idx == 10) {
                    gameGraphics.setColor(255, 255, 0);
                    gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);

                    gameGraphics.drawText(26, "\uad6c\ub9e4\uc911..", 240, 320 + shop_y, 1);
                    popup_idx = 19;
                } else if (popup_idx == 18) {
                    user_item[buy_item_id - 16] = user_item[buy_item_id - 16] + 5;
                    savedata(mContext);
                    popup_idx = 2;
                    String ulrs = "";

                    if (buy_item_id == 16) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=1&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ud328\ubaa8\ub450x5&amount=1&price=990";
                    } else if (buy_item_id == 17) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=3&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ud328\uc77c\ubd80x5&amount=1&price=990";
                    } else if (buy_item_id == 18) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=5&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\uacf1\ubc30\uae30x5&amount=1&price=990";

                    } else if (buy_item_id == 19) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=7&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ub098\uac00\ub9acx5&amount=1&price=990";
                    } else if (buy_item_id == 20) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=9&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ub4e4\ucdb0\ubcf4\uae30x5&amount=1&price=990";
                    } else {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=11&udid=" + sutta.udid
                                + "&gamename=\uc12f\ub2e4&nickname=" + sutta.UserNickName + "&itemname=\ubcf4\ud5d8x5&amount=1&price=1650";
                    }
                    sutta.connect(ulrs);

                } else if (popup_idx == 19) {
                    popup_idx = 2;
                    if (buy_item_id <= 21) {
                        user_item[buy_item_id - 16] = user_item[buy_item_id - 16] + 50;
                    } else if (buy_item_id == 23) {
                        for (int i = 0; i < 5; i++) {
                            user_item[i] = user_item[i] + 50;
                        }
                        user_item[5] = user_item[5] + 50 * 5;
                    } else if (buy_item_id == 24) {
                        for (int i = 0; i < 5; i++) {
                            user_item[i] = user_item[i] + 100;
                        }
                        user_item[5] = user_item[5] + 100 * 5;
                    }

                    savedata(mContext);

                    String ulrs = "";
                    if (buy_item_id == 16) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=2&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ud328\ubaa8\ub450x50&amount=1&price=4950";
                    } else if (buy_item_id == 17) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=4&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ud328\uc77c\ubd80x50&amount=1&price=4950";
                    } else if (buy_item_id == 18) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=6&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\uacf1\ubc30\uae30x50&amount=1&price=4950";

                    } else if (buy_item_id == 19) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=8&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ub098\uac00\ub9acx50&amount=1&price=4950";
                    } else if (buy_item_id == 20) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=10&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ub4e4\ucdb0\ubcf4\uae30x50&amount=1&price=4950";
                    } else if (buy_item_id == 21) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=12&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ubcf4\ud5d8x50&amount=1&price=8250";
                    } else if (buy_item_id == 23) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=13&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\uc804\uccb4x500&amount=1&price=29700";
                    } else {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=14&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\uc804\uccb4x1000&amount=1&price=39600";
                    }

                    sutta.connect(ulrs);

                } else if (popup_idx == 20) { // paid with game money

                    gameGraphics.setColor(255, 255, 0);
                    gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);

                    gameGraphics.drawText(26, "\uad6c\ub9e4\uc911..", 240, 320 + shop_y, 1);
                    popup_idx = 22;
                    System.out.println("item buy-point 990000!! -" + 0);

                } else if (popup_idx == 21) { // paid with game money

                    gameGraphics.setColor(255, 255, 0);
                    gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);

                    gameGraphics.drawText(26, "\uad6c\ub9e4\uc911..", 240, 320 + shop_y, 1);
                    popup_idx = 23;
                    System.out.println("item buy-point 7900000!! -" + 0);
                } else if (popup_idx == 22) { // paid with game money

                    user_item[buy_item_id - 16] = user_item[buy_item_id - 16] + 5;
                    user_money = user_money - 99000;
                    savedata(mContext);
                    popup_idx = 2;

                    String ulrs = "";
                    if (buy_item_id == 16) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=1&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ud328\ubaa8\ub450x5&amount=1&price=99000000";
                    } else if (buy_item_id == 17) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=3&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ud328\uc77c\ubd80x5&amount=1&price=99000000";
                    } else if (buy_item_id == 18) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=5&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\uacf1\ubc30\uae30x5&amount=1&price=99000000";

                    } else if (buy_item_id == 19) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=7&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ub098\uac00\ub9acx5&amount=1&price=99000000";
                    } else if (buy_item_id == 20) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=9&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ub4e4\ucdb0\ubcf4\uae30x5&amount=1&price=99000000";
                    } else {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=11&udid=" + sutta.udid
                                + "&gamename=\uc12f\ub2e4&nickname=" + sutta.UserNickName + "&itemname=\ubcf4\ud5d8x5&amount=1&price=99000000";
                    }

                    sutta.connect(ulrs);

                    System.out.println("item buy-point 990000!! -" + 0);
                } else if (popup_idx == 23) { // paid with game money
                    popup_idx = 2;
                    user_item[buy_item_id - 16] = user_item[buy_item_id - 16] + 50;
                    user_money = user_money - 7900;
                    savedata(mContext);
                    String ulrs = "";

                    if (buy_item_id == 16) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=2&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ud328\ubaa8\ub450x50&amount=1&price=7900000";
                    } else if (buy_item_id == 17) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=4&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ud328\uc77c\ubd80x50&amount=1&price=7900000";
                    } else if (buy_item_id == 18) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=6&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\uacf1\ubc30\uae30x50&amount=1&price=7900000";

                    } else if (buy_item_id == 19) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=8&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ub098\uac00\ub9acx50&amount=1&price=7900000";
                    } else if (buy_item_id == 20) {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=10&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ub4e4\ucdb0\ubcf4\uae30x50&amount=1&price=7900000";
                    } else {
                        ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=4&itemidx2=12&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                                + sutta.UserNickName + "&itemname=\ubcf4\ud5d8x50&amount=1&price=7900000";
                    }

                    sutta.connect(ulrs);

                    System.out.println("item buy-point 7900000!! -" + 0);
                } else if (popup_idx == 4 || popup_idx == 5 || popup_idx == 6 || popup_idx == 7 || popup_idx == 11 || popup_idx == 12) {
                    gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);

                    int amount = 0;
                    if (popup_idx == 4 || popup_idx == 6) {
                        amount = 5;
                    } else if (popup_idx == 11 || popup_idx == 12) {
                        amount = 0;
                    } else {
                        amount = 50;
                    }

                    gameGraphics.setColor(255, 255, 0);
                    gameGraphics.drawText(30, "\uc544\uc774\ud15c \uad6c\ub9e4", 240, 230 + shop_y, 1);

                    gameGraphics.setColor(255, 255, 255);
                    if (buy_item_id == 16) {
                        gameGraphics.drawText(26, "\ud328 \ubaa8\ub450 \uad50\ud658 x " + amount + " \ub97c", 240, 290 + shop_y, 1);

                    } else if (buy_item_id == 17) {

                        gameGraphics.drawText(26, "\ud328 \ud55c\uc7a5 \uad50\ud658 x " + amount + " \ub97c", 240, 290 + shop_y, 1);
                    } else if (buy_item_id == 18) {

                        gameGraphics.drawText(26, "\uacf1\ube7c\uae30 x " + amount + " \ub97c", 240, 290 + shop_y, 1);
                    } else if (buy_item_id == 19) {
                        gameGraphics.drawText(26, "\ub098\uac00\ub9ac x " + amount + " \ub97c", 240, 290 + shop_y, 1);
                    } else if (buy_item_id == 20) {
                        gameGraphics.drawText(26, "\ub4e4\ucdb0\ubcf4\uae30 x " + amount + " \ub97c", 240, 290 + shop_y, 1);
                    } else if (buy_item_id == 21) {
                        gameGraphics.drawText(26, "\ubcf4\ud5d8 x " + amount + " \ub97c", 240, 290 + shop_y, 1);
                    } else if (buy_item_id == 23) {
                        gameGraphics.drawText(26, "\uc804\uccb4 \uc544\uc774\ud15c +500\uac1c \ub97c", 240, 290 + shop_y, 1);
                    } else if (buy_item_id == 24) {
                        gameGraphics.drawText(26, "\uc804\uccb4 \uc544\uc774\ud15c +1000\uac1c\ub97c", 240, 290 + shop_y, 1);
                    }

                    gameGraphics.drawText(26, "\uad6c\ub9e4\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?", 240, 320 + shop_y, 1);

                    gameGraphics.drawImage(shop_ui[26], 98, 370 + shop_y);

                    gameGraphics.setColor(255, 255, 0);

                    if (popup_idx == 6) {
                        gameGraphics.drawText(26, "\uac8c\uc784\uba38\ub2c8 : 990,000\uc6d0", 240, 380 + shop_y, 1);
                    }

                    if (popup_idx == 7) {
                        gameGraphics.drawText(26, "\uac8c\uc784\uba38\ub2c8 : 7,900,000\uc6d0", 240, 380 + shop_y, 1);
                    }

                    if (popup_idx == 4) {
                        if (buy_item_id == 21) {
                            gameGraphics.drawText(26, "\uc815\ubcf4\uc774\uc6a9\ub8cc : 1,650\uc6d0", 240, 380 + shop_y, 1);
                        } else {
                            gameGraphics.drawText(26, "\uc815\ubcf4\uc774\uc6a9\ub8cc : 990\uc6d0", 240, 380 + shop_y, 1);
                        }
                    }

                    if (popup_idx == 5) {
                        if (buy_item_id == 21) {
                            gameGraphics.drawText(26, "\uc815\ubcf4\uc774\uc6a9\ub8cc : 8,250\uc6d0", 240, 380 + shop_y, 1);
                        } else {
                            gameGraphics.drawText(26, "\uc815\ubcf4\uc774\uc6a9\ub8cc : 4,950\uc6d0", 240, 380 + shop_y, 1);
                        }
                    }

                    if (popup_idx == 11) {

                        gameGraphics.drawText(26, "\uc815\ubcf4\uc774\uc6a9\ub8cc : 29,700\uc6d0", 240, 380 + shop_y, 1);

                    }

                    if (popup_idx == 12) {

                        gameGraphics.drawText(26, "\uc815\ubcf4\uc774\uc6a9\ub8cc : 39,600\uc6d0", 240, 380 + shop_y, 1);

                    }

                    gameGraphics.drawImage(shop_ui[27], 103, 440 + shop_y);
                    gameGraphics.drawImage(shop_ui[28], 263, 440 + shop_y);
                }

            }

        } else if (main_status == 1) { // dealer shop
            if (popup_idx >= 0) {
                for (int j = 0; j < 3; j++) {
                    for (int i = 0; i < 3; i++) {

                        if (tmp_start_page * 9 + j + i * 3 < user_dealer_count) {
                            if (popup_idx == 0) {
                                if (indexTouch - 1 == (j + i * 3)) {

                                    gameGraphics.drawImage(shop_ui[12], 58 + 134 * j, 236 + 112 * i + shop_y);
                                } else {

                                    gameGraphics.drawImage(shop_ui[11], 58 + 134 * j, 236 + 112 * i + shop_y);
                                }

                            }
                            Bitmap temp_img = null;

                            if (user_dealer_list_id[j + i * 3 + tmp_start_page * 9] == 999) {
                                gameGraphics.drawImage(dealicon_img[0], 58 + 134 * j, 236 + 112 * i + shop_y);
                            } else {

                                if (user_dealer_list_state[j + i * 3 + tmp_start_page * 9] == 2) {

                                    temp_img = gameRes.loadImage("deal_sum_on.jpg", user_dealer_list_id[j + i * 3 + tmp_start_page * 9]);
                                } else if (user_dealer_list_state[j + i * 3 + tmp_start_page * 9] == 3) {
                                    gameGraphics.drawImage(dealicon_img[1], 58 + 134 * j, 236 + 112 * i + shop_y);

                                } else {

                                    temp_img = gameRes.loadImage("deal_sum_off.jpg", user_dealer_list_id[j + i * 3 + tmp_start_page * 9]);
                                    gameGraphics.setColor(0, 0, 0);
                                    gameGraphics.drawText(18, user_dealer_list_price[j + i * 3 + tmp_start_page * 9] + "\uc6d0", 58 + 134 * j + 50, 236 + 112 * i + shop_y + 90, 1);
                                }

                                if (temp_img != null) {
                                    gameGraphics.drawImage(temp_img, 58 + 134 * j, 236 + 112 * i + shop_y);
                                } else {
                                    gameGraphics.drawImage(dealicon_img[1], 58 + 134 * j, 236 + 112 * i + shop_y);
                                }

                            }

                        } else {

                            gameGraphics.drawImage(shop_ui[11], 58 + 134 * j, 236 + 112 * i + shop_y);

                        }
                    }
                }
                if (tmp_end_page >= 0) {

                    gameGraphics.setColor(255, 255, 0);
                    gameGraphics.drawText(20, (tmp_start_page + 1) + "/" + tmp_end_page, 240, 559, 1);
                    gameGraphics.drawImage(arrow[0], 160, 559);
                    gameGraphics.drawImage(arrow[1], 300, 559);

                }

                if (popup_idx == 1) {
                    gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);

                    gameGraphics.setColor(255, 255, 0);
                    gameGraphics.drawText(30, "\ub51c\ub7ec \uc544\uc774\ud15c \uad6c\ub9e4", 240, 230 + shop_y, 1);

                    gameGraphics.setColor(255, 255, 255);

                    gameGraphics.drawText(26, "\ub51c\ub7ec " + user_dealer_name[buy_item_id] + "\uc744", 240, 290 + shop_y, 1);
                    gameGraphics.drawText(26, "\uad6c\ub9e4\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?", 240, 320 + shop_y, 1);

                    gameGraphics.drawImage(shop_ui[26], 98, 370 + shop_y);
                    gameGraphics.setColor(255, 255, 0);

                    gameGraphics.setColor(255, 255, 0);
                    gameGraphics.drawText(26, "\uc815\ubcf4\uc774\uc6a9\ub8cc : " + user_dealer_list_price[buy_item_id] + "\uc6d0", 240, 380 + shop_y, 1);

                    gameGraphics.drawImage(shop_ui[27], 103, 440 + shop_y);
                    gameGraphics.drawImage(shop_ui[28], 263, 440 + shop_y);

                } else if (popup_idx == 2) {
                    gameGraphics.setColor(255, 255, 0);
                    gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);

                    gameGraphics.drawText(26, "\uad6c\ub9e4\uc911..", 240, 270, 1);
                    gameGraphics.setColor(255, 0, 0);
                    gameGraphics.drawText(24, "(\ub370\uc774\ud130\ub97c \ub2e4\uc6b4\ubc1b\ub294 \uc911\uc774\uc5ec", 240, 310, 1);
                    gameGraphics.drawText(24, "\uc2dc\uac04\uc774 \uc18c\uc694\ub429\ub2c8\ub2e4.\ub2e4\uc6b4\ub85c", 240, 340, 1);
                    gameGraphics.drawText(24, "\ub4dc \uc911 \uac15\uc81c \uc885\ub8cc\uc2dc \uc815\uc0c1\ub3d9\uc791", 240, 370, 1);
                    gameGraphics.drawText(24, "\ud558\uc9c0 \uc54a\uc744\uc218 \uc788\uc2b5\ub2c8\ub2e4.)", 240, 400, 1);
                    popup_idx = 3;

                } else if (popup_idx == 3) {

                    fileDownLoad(user_dealer_d_url[buy_item_id], "deal_detail.zip", user_dealer_list_id[buy_item_id]);
                    try {
                        Unzip("deal_detail.zip", user_dealer_list_id[buy_item_id]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    fileDownLoad(user_dealer_g_url[buy_item_id], "gal_detail.zip", user_dealer_list_id[buy_item_id]);
                    try {
                        Unzip("gal_detail.zip", user_dealer_list_id[buy_item_id]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String ulrs = "";
                    ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=2&itemidx2=" + user_dealer_list_id[buy_item_id] + "&udid=" + sutta.udid
                            + "&gamename=\uc12f\ub2e4&nickname=" + sutta.UserNickName + "&itemname=" + user_dealer_name[buy_item_id] + "&amount=1" + "&price="
                            + user_dealer_list_price[buy_item_id];
                    int aa = sutta.connect(ulrs);
                    if (aa == 1) {
                        user_dealer_list_state[buy_item_id] = 2;

                        for (int i = 0; i <= user_gallery_count; i++) {
                            if (user_gallery_list_id[i] == user_dealer_list_id[buy_item_id]) {
                                if (user_gallery_list_state[i] < 2) {
                                    user_gallery_list_id[i] = user_dealer_list_id[buy_item_id];
                                    user_gallery_name[i] = user_dealer_name[buy_item_id];

                                    user_gallery_list_state[i] = 2;

                                    break;
                                }

                            } else {
                                if (i == user_gallery_count) {
                                    user_gallery_list_id[user_gallery_count] = user_dealer_list_id[buy_item_id];
                                    user_gallery_name[user_gallery_count] = user_dealer_name[buy_item_id];

                                    user_gallery_list_state[user_gallery_count] = 2;
                                    user_gallery_count++;
                                    break;
                                }

                            }
                        }

                        savedata(mContext);
                        popup_idx = 4;
                    } else {
                        popup_idx = 7;
                    }

                } else if (popup_idx == 4) {

                    gameGraphics.drawImage(popup_img[14], 90, 314 + shop_y);

                    if (touchScreen_press && indexTouch == 0) {
                        gameGraphics.drawImage(popup_img[24], 180, 440 + shop_y);
                    } else {
                        gameGraphics.drawImage(popup_img[23], 180, 440 + shop_y);
                    }
                    gameGraphics.setColor(0, 0, 0);
                    gameGraphics.drawText(26, "\ub51c\ub7ec " + user_dealer_name[buy_item_id] + "\uc744", 240, 354 + shop_y, 1);
                    gameGraphics.drawText(26, "\uad6c\ub9e4 \ud558\uc600\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);

                } else if (popup_idx == 7) {

                    gameGraphics.drawImage(popup_img[14], 90, 314 + shop_y);

                    if (touchScreen_press && indexTouch == 0) {
                        gameGraphics.drawImage(popup_img[24], 180, 440 + shop_y);
                    } else {
                        gameGraphics.drawImage(popup_img[23], 180, 440 + shop_y);
                    }
                    gameGraphics.setColor(0, 0, 0);
                    gameGraphics.drawText(26, "\ub124\ud2b8\uc6cc\ud06c \uc624\ub958\uac00 \ubc1c", 240, 354 + shop_y, 1);
                    gameGraphics.drawText(26, "\uc0dd \ud558\uc600\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);

                }
            }

        } else if (main_status == 2) { // owned items
            for (int j = 0; j < 3; j++) {
                for (int i = 0; i < 2; i++) {
                    if (indexTouch - 1 == (i * 3 + j)) {
                        gameGraphics.drawImage(itemicon_ui[6 + i * 3 + j], 58 + 134 * j, 236 + 141 * i + shop_y);
                    } else {
                        gameGraphics.drawImage(itemicon_ui[i * 3 + j], 58 + 134 * j, 236 + 141 * i + shop_y);
                    }
                    gameGraphics.setColor(0, 0, 0);
                    if ((i * 3 + j) == 0) {
                        gameGraphics.drawText(18, "\ud328 \ubaa8\ub450 \uad50\ud658", 58 + 134 * j + 12 + 50, 236 + 141 * i + 96 + shop_y, 1);
                    }
                    if ((i * 3 + j) == 1) {
                        gameGraphics.drawText(18, "\ud328 \ud55c\uc7a5 \uad50\ud658", 58 + 134 * j + 12 + 50, 236 + 141 * i + 96 + shop_y, 1);
                    }
                    if ((i * 3 + j) == 2) {
                        gameGraphics.drawText(18, "\uacf1\ubc30\uae30", 58 + 134 * j + 12 + 50, 236 + 141 * i + 96 + shop_y, 1);
                    }
                    if ((i * 3 + j) == 3) {
                        gameGraphics.drawText(18, "\ub098\uac00\ub9ac", 58 + 134 * j + 12 + 50, 236 + 141 * i + 96 + shop_y, 1);
                    }
                    if ((i * 3 + j) == 4) {
                        gameGraphics.drawText(18, "\ub4e4\ucdb0\ubcf4\uae30", 58 + 134 * j + 12 + 50, 236 + 141 * i + 96 + shop_y, 1);
                    }
                    if ((i * 3 + j) == 5) {
                        gameGraphics.drawText(18, "\ubcf4\ud5d8", 58 + 134 * j + 12 + 50, 236 + 141 * i + 96 + shop_y, 1);
                    }

                    gameGraphics.drawImage(itemicon_ui[12], 58 + 134 * j + 65, 236 + 141 * i + 23 + 36 + shop_y);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText(18, user_item[i * 3 + j] + "", 58 + 134 * j + 30 + 55, 236 + 141 * i + 30 + 35 + shop_y, 1);
                }
            }
            if (popup_idx == 1) {
                gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);

                gameGraphics.setColor(255, 255, 0);
                gameGraphics.drawText(30, "\uc544\uc774\ud15c \uc0ac\uc6a9", 240, 230 + shop_y, 1);

                gameGraphics.drawImage(itemicon_ui[buy_item_id - 16], 190, 275 + shop_y);

                gameGraphics.setColor(255, 255, 255);
                if (buy_item_id == 16) {
                    gameGraphics.drawText(26, "\uc544\uc774\ud15c \ud328 \ubaa8\ub450 \uad50\ud658\uc744", 240, 370 + shop_y, 1);
                } else if (buy_item_id == 17) {
                    gameGraphics.drawText(26, "\uc544\uc774\ud15c \ud328 \ud55c\uc7a5 \uad50\ud658 \uc744", 240, 370 + shop_y, 1);
                } else if (buy_item_id == 18) {
                    gameGraphics.drawText(26, "\uc544\uc774\ud15c \uacf1\ube7c\uae30 \ub97c", 240, 370 + shop_y, 1);
                } else if (buy_item_id == 19) {
                    gameGraphics.drawText(26, "\uc544\uc774\ud15c \ub098\uac00\ub9ac\ub97c", 240, 370 + shop_y, 1);
                } else if (buy_item_id == 20) {
                    gameGraphics.drawText(26, "\uc544\uc774\ud15c \ub4e4\ucdb0\ubcf4\uae30 \ub97c", 240, 370 + shop_y, 1);
                }

                gameGraphics.drawText(26, "\uc0ac\uc6a9\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?", 240, 400 + shop_y, 1);

                gameGraphics.drawImage(shop_ui[27], 103, 440 + shop_y);
                gameGraphics.drawImage(shop_ui[28], 263, 440 + shop_y);
            }
        }

        // Premium version purchase popups
        if (popup_idx == 13) {
            gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);
            if (popup_idx != 4 && popup_idx != 6 && popup_idx != 11 && popup_idx != 12) {

            }

            gameGraphics.setColor(255, 255, 0);
            gameGraphics.drawText(30, "\ud504\ub9ac\ubbf8\uc5c4  \ubc84\uc804 \uad6c\ub9e4", 240, 230 + shop_y, 1);

            gameGraphics.setColor(255, 255, 255);

            gameGraphics.drawText(26, "\ud504\ub9ac\ubbf8\uc5c4  \ubc84\uc804\uc744 ", 240, 290 + shop_y, 1);
            gameGraphics.drawText(26, "\uad6c\ub9e4\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?", 240, 320 + shop_y, 1);

            gameGraphics.drawImage(shop_ui[26], 98, 370 + shop_y);

            {
                gameGraphics.setColor(255, 255, 0);
                gameGraphics.drawText(26, "\uc815\ubcf4\uc774\uc6a9\ub8cc : 2,750\uc6d0", 240, 380 + shop_y, 1);
            }

            gameGraphics.drawImage(shop_ui[27], 103, 440 + shop_y);
            gameGraphics.drawImage(shop_ui[28], 263, 440 + shop_y);

        } else if (popup_idx == 15) {
            gameGraphics.setColor(255, 255, 0);
            gameGraphics.drawImage(shop_ui[25], 64, 200 + shop_y);

            gameGraphics.drawText(26, "\uad6c\ub9e4\uc911..", 240, 320 + shop_y, 1);
            popup_idx = 17;
        } else if (popup_idx == 17) {
            fullmode = true;
            savedata(mContext);

            popup_idx = 14;
            String ulrs = "http://shop.example/cms/__api/request.jsp?mode=REQUEST_ITEM_PURCHASE_INFORM&gameidx=9&itemidx1=3&itemidx2=15&udid=" + sutta.udid + "&gamename=\uc12f\ub2e4&nickname="
                    + sutta.UserNickName + "&itemname=\ud504\ub9ac\ubbf8\uc5c4\ubc84\uc804&amount=1&price=2750";

            sutta.connect(ulrs);

        } else if (popup_idx == 14) {

            gameGraphics.drawImage(popup_img[14], 90, 314 + shop_y);

            if (touchScreen_press && indexTouch == 0) {
                gameGraphics.drawImage(popup_img[24], 180, 440 + shop_y);
            } else {
                gameGraphics.drawImage(popup_img[23], 180, 440 + shop_y);
            }
            gameGraphics.setColor(0, 0, 0);
            gameGraphics.drawText(26, "\ud504\ub9ac\ubbf8\uc5c4 \ubc84\uc804\uc744", 240, 354 + shop_y, 1);
            gameGraphics.drawText(26, "\uad6c\ub9e4\ud558\uc600\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);
        } else if (popup_idx == 16) {

            gameGraphics.drawImage(popup_img[14], 90, 314 + shop_y);

            if (touchScreen_press && indexTouch == 0) {
                gameGraphics.drawImage(popup_img[24], 180, 440 + shop_y);
            } else {
                gameGraphics.drawImage(popup_img[23], 180, 440 + shop_y);
            }
            gameGraphics.setColor(0, 0, 0);
            gameGraphics.drawText(20, "\ub124\ud2b8\uc6cc\ud06c \ubb38\uc81c\ub85c", 240, 354 + shop_y, 1);
            gameGraphics.drawText(20, "\uad6c\ub9e4\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.", 240, 384 + shop_y, 1);

        } else if (popup_idx == 18) {

            gameGraphics.drawImage(popup_img[14], 90, 314 + shop_y);

            if (touchScreen_press && indexTouch == 0) {
                gameGraphics.drawImage(popup_img[24], 180, 440 + shop_y);
            } else {
                gameGraphics.drawImage(popup_img[23], 180, 440 + shop_y);
            }
            gameGraphics.setColor(0, 0, 0);
            gameGraphics.drawText(20, "\ud310\ubaa8\ub4dc\uc5d0\uc11c \uc0ac\uc6a9\ud560 \uc218", 240, 354 + shop_y, 1);
            gameGraphics.drawText(20, "\uc5c6\ub294 \uc544\uc774\ud15c \uc785\ub2c8\ub2e4.", 240, 384 + shop_y, 1);

        }

        if (!fullmode) {
            if (indexTouch == 7) {
                gameGraphics.drawImage(shop_ui[9], 107, 604 + shop_y);
            } else {
                gameGraphics.drawImage(shop_ui[10], 107, 604 + shop_y);
            }
        }
    }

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
						Rect rs1 = new Rect(58+j*134, 236+n*112, 58+j*134+99, 236+n*112+95);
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
									send(bluetooth_player_connect_id[0], GAME_MSG_ITEM_USE, (bluetooth_my_index) + ",0");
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
									send(bluetooth_player_connect_id[0], GAME_MSG_ITEM_USE, (bluetooth_my_index) + ",1");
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
									send(bluetooth_player_connect_id[0], GAME_MSG_ITEM_USE, (bluetooth_my_index) + ",3");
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

		if (new Rect(169, 644, 307, 697).contains(x, y))
			change_phase(MAIN_PHASE_MAIN); // 닫기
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
				change_phase(MAIN_PHASE_MAIN); // 닫기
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
						change_phase(MAIN_PHASE_SETUP);
					} else {
						money_check_setup = true;
						change_phase(MAIN_PHASE_SETUP);
					}
				} else {
					change_phase(MAIN_PHASE_MAIN);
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

			change_phase(MAIN_PHASE_MYSTATUS);
		}
	}

	void bluetooth_init(){
		if( sutta.startBluetooth() == false ){
			sutta.showMessage("블루투스를 사용할 수 없습니다!");
			change_phase(MAIN_PHASE_MAIN);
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
				popup_img[i] = gameRes.loadImage( R.drawable.popup0 + i );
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
		change_phase( MAIN_PHASE_MAIN );
	}

	void bluetooth_guest_in( int idx ){
		int game_id=  1; 
		System.out.println("#B-send-GAME_MSG_ROOM_IN_PLAYER_INFO = " +idx);
		send( idx, GAME_MSG_ROOM_IN_PLAYER_INFO, "" + idx + "," + game_id);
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

			send( bluetooth_player_connect_id[0], GAME_MSG_ROOM_IN_PLAYER_INFO_SEND, bName + "," +
					bluetooth_my_type + "," + connect_id + "," +game_id);
		}
	}

	void bluetooth_connected( boolean owner, String bName, int type, int connect_id, int user_game_id ){
		int game_id= 1;
		if( game_id != user_game_id ){
			// Message 99 tells a joiner with another game_id that it cannot join.
			send( connect_id, GAME_MSG_GAMEID_FAIL, "" );
		}else{
			if( owner ){
				bluetooth_player_id[0] = bName;
				bluetooth_player_type[0] = 0;
				bluetooth_room_player_count++;
			}else{
				if( type == 1 ){ //선수이면
					if( bluetooth_room_player_count < 4 ){
						send( connect_id, GAME_MSG_MY_INDEX, "" + bluetooth_room_player_count );

						// bluetooth_room_player_count doubles as the next free seat index: the
						// owner takes 0, players take 1-3, and message 20 tells the guest which
						// seat it got.
						bluetooth_player_id[ bluetooth_room_player_count] = bName;
						bluetooth_player_type[ bluetooth_room_player_count] = type;
						bluetooth_player_connect_id[ bluetooth_room_player_count] = connect_id;
						bluetooth_room_player_count++;
					}else
						send( connect_id, GAME_MSG_ROOMINFO_PLAYER_FULL, "" );
				}else
					if( bluetooth_player_type[4] == -1 ){
						send( connect_id, GAME_MSG_MY_INDEX, "4" );
						bluetooth_player_id[4] = bName;
						bluetooth_player_type[4] = 4;
						bluetooth_player_connect_id[4] = connect_id;
					}else
						send( connect_id, GAME_MSG_ROOMINFO_BOARD_FULL, "" );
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
				send( bluetooth_player_connect_id[i], GAME_MSG_ROOMINFO, send_room_info );
			}

		game_mode = 0;
	}

	void bluetooth_receive_my_index(int p_idx) {
		bluetooth_my_index = p_idx;

		// Message 21 acknowledges the seat index back to the host.
		send( bluetooth_player_connect_id[0], GAME_MSG_ROOMINFO_REQUEST, "" );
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

		change_phase( MAIN_PHASE_BLUETOOTH_ROOM );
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
							change_phase( MAIN_PHASE_BLUETOOTH_ROOM );
						}else if( i == 1 ){
							bluetooth_server = false;
							bluetooth_owner = false;
							bluetooth_my_type = 1;
							sutta.showDeviceList_play();
						}else if( i == 2 ){
							change_phase( MAIN_PHASE_MAIN );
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
			indexTouch = -1;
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
					change_phase( MAIN_PHASE_BLUETOOTH );
					sutta.stopBluetooth();	
				} 
			}
		}

		System.out.println("a-5");
		touchScreen_press = false;
	}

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
			change_phase( MAIN_PHASE_MAIN );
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
					popup_img[i] = gameRes.loadImage( R.drawable.popup0 + i );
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

    void bluetooth_room_draw() {
        gameGraphics.drawImage(main_back, 0, 0);
        gameGraphics.drawImage(popup_img[1], 23, 131);

        gameGraphics.drawImage(bluetooth_ui[0], 147, 116);

        gameGraphics.drawImage(bluetooth_ui[2], 40, 167);
        gameGraphics.drawImage(bluetooth_ui[1], 60, 172);
        gameGraphics.setColor(255,255,255);
        gameGraphics.drawText(25,bluetooth_player_id[0], 150, 174, 0);

        gameGraphics.drawImage(bluetooth_ui[3], 190, 225);
        for(int i=0;i<3;i++){
            // Rows are 60 pixels apart, from y 257 down to 377, for slots 1..3. Slot 0 is drawn
            // above them and slot 4, the board, below. bluetooth_player_id needs at least 5
            // entries.
            gameGraphics.drawImage(bluetooth_ui[5], 75, 387+i*60-90-40);
            gameGraphics.drawText(25,bluetooth_player_id[i + 1], 240, 392+i*60-90-40, 1);
        }
        gameGraphics.setColor(0,0,0);
        gameGraphics.drawText(25,"게임판", 240, 432, 1);

        gameGraphics.drawImage(bluetooth_ui[5], 75, 467);
        gameGraphics.setColor(255,255,255);
        gameGraphics.drawText(25,bluetooth_player_id[4], 240, 472, 1);

        gameGraphics.drawImage(setting_ui[7], 38, 543);

        gameGraphics.drawImage(setting_ui[14], 68, 526);

        if(bluetooth_mission==1){
        	gameGraphics.drawImage(setting_ui[4], 98, 558);
        	gameGraphics.drawImage(setting_ui[5], 261, 558);
        }
        else{
        	gameGraphics.drawImage(setting_ui[3], 98, 558);
        	gameGraphics.drawImage(setting_ui[6], 261, 558);
        }

        // Only the host (type 0) gets the start button, and only until the room starts (state
        // below 3). The active image needs more than one player in the room.
        if(bluetooth_my_type == 0 && room_msg_idx<3){
        	if(bluetooth_room_player_count>1){
        		gameGraphics.drawImage(bluetooth_ui[4], 142, 641);
        	}
        	else{
        		gameGraphics.drawImage(bluetooth_ui[6], 142, 641);
        	}
        }

        if(room_msg_idx==1){
        	gameGraphics.drawImage(bluetooth_ui[7], 90, 274);
        	if(touchScreen_press && indexTouch==0){
        		gameGraphics.drawImage(bluetooth_ui[9], 180, 400);
        	}
        	else{
        		gameGraphics.drawImage(bluetooth_ui[8], 180, 400);
        	}
        	gameGraphics.setColor(0,0,0);
            gameGraphics.drawText(26, "참가자 모두 차서 게", 240, 314, 1);
            gameGraphics.drawText(26, "참가할 수 없습니다.", 240, 344, 1);
        }
        else if(room_msg_idx==2){
        	gameGraphics.drawImage(bluetooth_ui[7], 90, 274);
        	if(touchScreen_press && indexTouch==0){
        		gameGraphics.drawImage(bluetooth_ui[9], 180, 400);
        	}
        	else{
        		gameGraphics.drawImage(bluetooth_ui[8], 180, 400);
        	}
        	gameGraphics.setColor(0,0,0);
            gameGraphics.drawText(26, "이미 게임판이 지정", 240, 309, 1);
            gameGraphics.drawText(26, "되어있어 지정할 수", 240, 339, 1);
            gameGraphics.drawText(26, "없습니다.", 240, 369, 1);
        }
        else if(room_msg_idx==12){
        	gameGraphics.drawImage(bluetooth_ui[7], 90, 274);
        	if(touchScreen_press && indexTouch==0){
        		gameGraphics.drawImage(bluetooth_ui[9], 180, 400);
        	}
        	else{
        		gameGraphics.drawImage(bluetooth_ui[8], 180, 400);
        	}
        	gameGraphics.setColor(0,0,0);
            gameGraphics.drawText(26, "동일한 게임이아니거", 240, 309, 1);
            gameGraphics.drawText(26, "나 버전이 달라서 참", 240, 339, 1);
            gameGraphics.drawText(26, "가할 수 없습니다.", 240, 369, 1);
        }
        else if(room_msg_idx==3){
        	//make cpu
        	int player_cnt=1;
        	// State 3 runs once: every slot 0..3 still typed -1 becomes a CPU player, typed 9 on
        	// the host and 2 on a client. The state then moves to 4, so this is not repeated on
        	// the next frame.
        	for(int i=0;i<4;i++){
        		if(bluetooth_player_type[i]==-1){
        			// Values in nick_idx_rnd index cpu_name_rnd, so each must stay within 0..12 to
        			// fit the 13-entry name array.
        			bluetooth_player_id[i] = cpu_name_rnd[nick_idx_rnd[i]];
        			if(bluetooth_my_type == 0){
			            bluetooth_player_type[i]=9;
			        }
			        else{
			        	bluetooth_player_type[i]=2;
			        }
        			player_cnt++;
        		}
        	}
        	room_msg_idx = 4;
        	bluetooth_room_info_request(1);
        }
        else if(room_msg_idx>=4 && room_msg_idx<=10){
        	room_msg_idx++;
        }
        else if(room_msg_idx==11){
        	// After that delay the room closes: the server stops and phase 4 starts with
        	// money_check_setup set, so the host's setup_init sends "start" even to players
        	// without real money.
        	bluetooth_moeny_check = false;
        	money_check_setup = true;
        	sutta.bluetoothserverStop();
		    change_phase(MAIN_PHASE_SETUP);
        }
    }

    void bluetooth_room_pointer_press(int x, int y) {
    	// Touches count only while no start is in progress. In message states 1, 2 and 12 only the
    	// OK button reacts.
    	if(room_msg_idx<3 || room_msg_idx==12){
    		if(room_msg_idx==1 || room_msg_idx==2 || room_msg_idx==12){
    			indexTouch = -1;
    			if(new Rect(180, 400, 309, 464).contains(x, y)){
    				playSE(0);
    				indexTouch = 0;
    				touchScreen_press = true;
    			}
    		}
    		else{
    			if(bluetooth_my_type == 0){
    				// Starting needs at least two players in the room.
    				if(bluetooth_room_player_count>1 && new Rect(142, 641, 338, 694).contains(x, y)){
    					playSE(0);
    					room_msg_idx = 3;
    				}

    				if(new Rect(98, 558, 216, 611).contains(x, y)){
    					// The mission value is sent only when it changes. Message 31 goes to slots
    					// 1..4 whose connection state is 3.
    					if(bluetooth_mission==0){
    						playSE(0);
    						bluetooth_mission = 1;
    						for(int i=1;i<5;i++){
    							if(sutta.getState(bluetooth_player_connect_id[i])==3){
    								send(bluetooth_player_connect_id[i], GAME_MSG_BLUETOOTH_MISSION, Integer.toString(bluetooth_mission));
    							}
    						}
    					}
    				}
    				else if(new Rect(261, 558, 379, 611).contains(x, y)){
    					if(bluetooth_mission==1){
    						playSE(0);
    						bluetooth_mission = 0;
    						for(int i=1;i<5;i++){
    							if(sutta.getState(bluetooth_player_connect_id[i])==3){
    								send(bluetooth_player_connect_id[i], GAME_MSG_BLUETOOTH_MISSION, Integer.toString(bluetooth_mission));
    							}
    						}
    					}
    				}
    			}
    		}
    	}
    }

    void bluetooth_room_pointer_move(int x, int y) {

    }

    void bluetooth_room_pointer_release(int x, int y) {
    	if(room_msg_idx==1 || room_msg_idx==2 || room_msg_idx==12){
    		// indexTouch 0 is set by the press handler when the OK button is hit. Dismissing the
    		// message leaves the room: phase 3, then Bluetooth stops.
    		if(new Rect(180, 400, 309, 464).contains(x, y) && indexTouch==0){
				room_msg_idx = 0;
    	    	change_phase(MAIN_PHASE_BLUETOOTH);
        		sutta.stopBluetooth();
    		}
    	}
        // Cleared on every release so the pressed button image never stays lit.
        touchScreen_press = false;
    }

    void setup_init(){
        if(main_back == null)
            main_back = gameRes.loadImage(R.drawable.main_back);
        // Images load only once; setup_exit nulls setup_ui so the next setup_init loads them
        // again.
        if(setup_ui == null){
        	setup_ui = new Bitmap[7];
            for(int i=0;i<5;i++){
                if(game_mode==0){
                    if(i==0){
                        setup_ui[0] = gameRes.loadImage(R.drawable.setup_ui6);
                    }
                    else{
                        // setup images are addressed by consecutive resource ids
                        setup_ui[i] = gameRes.loadImage(2130837935 + i);
                    }
                }
                else{
                    setup_ui[i] = gameRes.loadImage(2130837935 + i);
                }
            }
            setup_ui[5] = gameRes.loadImage(R.drawable.textbox);
            setup_ui[6] = gameRes.loadImage(R.drawable.setup_ui5);
        }

        if(game_mode == 0){
            // Index 4 is the board slot. It uses money slot 0.
            if(bluetooth_my_index==4)
            	PLAYER_ME=0;
            else
            	PLAYER_ME=bluetooth_my_index;
        }
        else{
        	PLAYER_ME=0;
        }
        game_bet_base = 10;
        if(game_mode == 0){
            if(user_money>1000)
                game_user_money[PLAYER_ME] = 1000;
            else
                game_user_money[PLAYER_ME] = user_money;
        }
        else{
            // Outside mode 0 the stake is all money up to 100, else half rounded down to a
            // multiple of 10, e.g. 1235 -> 617 -> 610.
            if(user_money<=100){
                game_user_money[PLAYER_ME] = user_money;
            }
            else{
                game_user_money[PLAYER_ME] = user_money/2;
                game_user_money[PLAYER_ME] = (game_user_money[PLAYER_ME]/10)*10;
            }
        }
        bluetooth_ready_check = false;
        setup_user_money = 0;
        setup_target_money = -1;
        bluetooth_moeny_check = false;
        game_menu = false;
        game_item = false;
        game_item_process = false;
        game_item_use = false;
        if(game_mode==0){
            if(bluetooth_my_type == 0){
            	for(int i=0;i<5;i++){
                    bluetooth_player_check[i]=false;
            	}
                // The host sends "start" (message 7) to connected slots. Slots 1..3 get it only
                // with real money above 0 or after a room start; slot 4 always gets it.
                for(int i=1;i<5;i++){
                    if(sutta.getState(bluetooth_player_connect_id[i]) == 3){
                        if(i<4){
                        	if(get_real_money[i]>0 || money_check_setup == true)
                        		send(bluetooth_player_connect_id[i],GAME_MSG_SETUP_START,"start");
                        }
                        else{
                            send(bluetooth_player_connect_id[i],GAME_MSG_SETUP_START,"start");
                        }
                    }
                }
                // The host marks itself ready before money_check_setup is cleared.
                receive_player_ok_check(0);
                money_check_setup = false;
            }
            else{
        		// A pending no-money flag is reported once to the host (message 11 with own
        		// index), then cleared.
        		if(bluetooth_nomoney_check){
        			send(bluetooth_player_connect_id[0],GAME_MSG_SETUP_IN_COMP,bluetooth_my_index+"");
        			bluetooth_nomoney_check=false;
        			bluetooth_moeny_check = false;
        			setup_waiting = false;
        		}
            }
        }
        else{
            setup_waiting = false;
        }
    }

    void setup_exit(){
        setup_ui = null;
        setup_waiting = true;
    }

    void setup_receive_base_fail(int base){
        Log.d("BTM", "receive setup_base_fail:" + Integer.toString(base));
        game_bet_base = base;
        // The stake is base*100, capped by user_money, e.g. base 100 gives 10000, or less if the
        // player has less. The new base is relayed to clients as message 2.
        game_user_money[PLAYER_ME] = game_bet_base*100;
        if(game_user_money[PLAYER_ME]>user_money)
            game_user_money[PLAYER_ME] = user_money;
        for(int i=1;i<5;i++){
            if(sutta.getState(bluetooth_player_connect_id[i]) == 3)
                send(bluetooth_player_connect_id[i],GAME_MSG_SETUP_BASE,Integer.toString(game_bet_base));
        }
    }

    void setup_receive_start(){
		// Start only when the player has some money at all. Otherwise nothing changes and the
		// player stays waiting.
		if(user_money + game_user_money[PLAYER_ME]> 0){
			setup_waiting = false;
	        game_mode = 0;
	        change_phase(MAIN_PHASE_SETUP);
			bluetooth_moeny_check = false;
			send(bluetooth_player_connect_id[0],GAME_MSG_SETUP_IN_COMP,bluetooth_my_index+"");
			System.out.println("setup_receive_start--------bluetooth_my_index"+bluetooth_my_index);
		}
    }

    void setup_go_start(){
        if(user_money + game_user_money[PLAYER_ME]> 0){
        	setup_waiting = false;
            game_mode = 0;
            change_phase(MAIN_PHASE_SETUP);
            bluetooth_moeny_check = false;
            System.out.println("setup_go_start--------!!");
        }
        else{
        	// With no money left the start is refused and a server check is flagged instead.
        	setup_go_check_server=true;
        }
    }

    void receive_player_ok_check(int idx){
        if(idx < 0 || idx >= bluetooth_player_check.length)
            return;
        int comp_count=0;
        // Waiting ends once the ready count reaches the room's player count. With a board present
        // (type[4] not -1), slot 4 must also be ready. Reset leaves slot 0 true, so the host
        // counts as ready in the next round.
        bluetooth_player_check[idx+0] = true;
        for(int i=0;i<5;i++){
        	if(bluetooth_player_check[i])
        		comp_count++;
        }
        System.out.println("receive player ok check idx = "+idx);
        System.out.println("receive player ok check bluetooth_room_player_count = "+bluetooth_room_player_count);
        System.out.println("receive player ok check comp_count = "+comp_count);
        if(bluetooth_room_player_count<=comp_count){
        	if(bluetooth_player_type[4]==-1){
        		System.out.println("in no board!");
                setup_waiting = false;
                for(int i=0;i<5;i++){
                    bluetooth_player_check[i]=false;
                }
                bluetooth_player_check[0] = true;
        	}
        	else{
        		System.out.println("in board!");
	        	if(bluetooth_player_check[4]){
		            setup_waiting = false;
		            for(int i=0;i<5;i++){
		                bluetooth_player_check[i]=false;
		            }
		            bluetooth_player_check[0] = true;
		        }
        	}
        }
    }

    void setup_receive_base(int base){
        Log.d("BTM", "receive setup_base:" + Integer.toString(base));
        // A base the player cannot cover 100 times is refused. The client's current base goes back
        // to the host as message 1.
        if(base*100 > user_money){
            Log.d("BTM", "send setup_base_fail");
            send(bluetooth_player_connect_id[0],GAME_MSG_SETUP_BASE_FAIL,Integer.toString(game_bet_base));
        }
        else{
            game_bet_base = base;
            game_user_money[PLAYER_ME] = game_bet_base*100;
            if(game_user_money[PLAYER_ME]>user_money)
                game_user_money[PLAYER_ME] = user_money;
            setup_target_money = -1;
        }
    }

    void setup_receive_add_money(long money, int pidx){
        if(pidx < 0 || pidx >= game_user_money.length)
            return;
        // The host stores the amount and relays it to all connected clients as message 33,
        // "money,pidx".
        game_user_money[pidx] = money;
        for(int i=1;i<5;i++){
            if(sutta.getState(bluetooth_player_connect_id[i]) == 3)
                send(bluetooth_player_connect_id[i],GAME_MSG_USE_ITEM_MONEYGET_CLEINT,Long.toString(game_user_money[pidx]) + ',' + pidx);
        }
    }

    void setup_receive_add_client_money(long money, int pidx){
    	if(pidx < 0 || pidx >= game_user_money.length)
    		return;
    	// A client ignores relayed amounts for its own slot and keeps its local stake.
    	if(pidx !=PLAYER_ME)
    		game_user_money[pidx] = money;
    }

    void setup_receive_money(long money, int pidx, int all_money){
        if(pidx < 0 || pidx >= game_user_money.length
                || pidx >= get_real_money.length
                || pidx >= bluetooth_player_check.length)
            return;
        bluetooth_ready_check = true;
        game_user_money[pidx] = money;
        get_real_money[pidx] = all_money;
        bluetooth_player_check[pidx] = true;
        int check_count = 0;
        for(int i=0;i<5;i++){
        	if(bluetooth_player_check[i])
        		check_count++;
        }
        // Once every room player has reported, the host sets its real money to user_money. Human
        // slots 0..3 have their stake taken from real money. CPU slots (type 9 or 2) get base*100,
        // e.g. 1000 at base 10.
        if(bluetooth_room_player_count<=check_count){
        	bluetooth_moeny_check = true;
        	get_real_money[0] =user_money;
        	for(int i=0;i<4;i++){
        		if(!(bluetooth_player_type[i]==9 || bluetooth_player_type[i]==2))
        			get_real_money[i] -= game_user_money[i];
        		else
        			game_user_money[i] = game_bet_base*100;
        	}
        }
    }

    void setup_draw(){
        gameGraphics.drawImage(main_back,0,0);
        gameGraphics.drawImage(setup_ui[0],13,234);
        // Only bases 10, 100 and 1000 have a highlight. Any other base draws none.
        switch(game_bet_base){
        case 10:
            gameGraphics.drawImage(setup_ui[1],69,329);
            break;
        case 100:
            gameGraphics.drawImage(setup_ui[2],187,329);
            break;
        case 1000:
            gameGraphics.drawImage(setup_ui[3],306,329);
            break;
        }
        gameGraphics.setColor(255, 229, 7);
        gameGraphics.drawText(money2str(user_money), 380, 432, 2);
        gameGraphics.setColor(255,255,255);
        gameGraphics.drawText(money2str(game_user_money[PLAYER_ME]),380,487,2);
        if(game_mode == 0){
        	if(bluetooth_my_type == 0){
        		if(setup_waiting){
        			gameGraphics.drawImage(setup_ui[5],73,606);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText("상대방을 기다리는 중..", 240, 618, 1);
        		}
        		else{
        			if(bluetooth_moeny_check){
        				gameGraphics.drawImage(setup_ui[4],140,606);
	    	    	}
	    	    	else{
	    	    		gameGraphics.drawImage(setup_ui[6],140,606);
	    	    		gameGraphics.drawImage(setup_ui[5],73,666);
	    	    		gameGraphics.setColor(255, 255, 255);
	    	    		gameGraphics.drawText("참가자가 시작을 눌러야 합니다..", 240, 678, 1);
                    }
        		}
            }
        	else{
        		if(bluetooth_my_index == 4){
        			gameGraphics.drawImage(setup_ui[5],73,606);
                    gameGraphics.setColor(255, 255, 255);
                    gameGraphics.drawText("방장이 시작하기를 기다립니다..", 240, 618, 1);
        		}
		    	else{
			    	if(bluetooth_moeny_check){
			    		gameGraphics.drawImage(setup_ui[5],73,606);
	                    gameGraphics.setColor(255, 255, 255);
	                    gameGraphics.drawText("방장이 시작하기를 기다립니다..", 240, 618, 1);
			    	}
			    	else{
			    		if(setup_waiting){
			    			gameGraphics.drawImage(setup_ui[5],73,606);
		                    gameGraphics.setColor(255, 255, 255);
		                    gameGraphics.drawText("상대방을 기다리는 중..", 240, 618, 1);
			    		}
			    		else{
				    		gameGraphics.drawImage(setup_ui[4],140,606);
			    		}
			    	}
		    	}
        	}
        }
        else{
        	gameGraphics.drawImage(setup_ui[4],140,606);
        }
    }

    void setup_receive_money_info(long rnd_seed,int [] pmoney){
    	// The seed is applied before the phase change. pmoney needs at least 4 entries.
    	set_rand_seed(rnd_seed);
		for(int i=0;i<4;i++)
			game_user_money[i]	=	pmoney[i]; 
    	change_phase(MAIN_PHASE_GAME);
    }

/**
 * 게임 세팅 관련 함수들(터치 등)
 */
	void setup_pointer_press(int x, int y)
	{
		// Handles nothing once setup_target_money is 0 or while bluetooth_my_index is 4.
		if(setup_target_money != 0 && bluetooth_my_index != 4)
		{
			if(setup_waiting && game_mode == 0){
				System.out.println("111");
			}else if(bluetooth_moeny_check && bluetooth_my_index != 0 && game_mode == 0){
				System.out.println("222");
			}

			else if (new Rect(69,329, setup_ui[1].getWidth()+69, setup_ui[1].getHeight()+329).contains(x,y))
			{
				// In Bluetooth play only the server may pick the base bet.
				if(game_mode != 0 || bluetooth_my_type == 0) // 서버일경우.
				{
				game_bet_base = 10;
				if(game_mode == 0){
					// The seat stake defaults to 100 times the base and is capped at the player's
					// total money.
					game_user_money[PLAYER_ME] = game_bet_base * 100;
					if (game_user_money[PLAYER_ME] > user_money)
						game_user_money[PLAYER_ME] = user_money;

					// 블투용.
					if(game_mode == 0) { 
						// Seats 1..4 that are in link state 3 receive message 2 carrying the new
						// base.
						for(int i=1;i<5;i++){
							if(sutta.getState(bluetooth_player_connect_id[i])==3)
								send(bluetooth_player_connect_id[i],GAME_MSG_SETUP_BASE,Integer.toString(game_bet_base));				
						}
						// Set to -1 rather than 0, because 0 would block every later press.
						setup_target_money = -1;
					}
					playSE(0);
				}
				}// 서버 예외 처리
			}
			else if (new Rect(187,329,setup_ui[2].getWidth()+187,setup_ui[2].getHeight()+329).contains(x,y))
			{
				if(game_mode != 0 || bluetooth_my_type == 0) // 서버일경우.
				{
				if(game_mode != 0 || bluetooth_ready_check == false || bluetooth_my_type != 0)
				{
				if(user_money >= 100)
				{
					game_bet_base = 100; 
					if(game_mode == 0){

						game_user_money[PLAYER_ME] = game_bet_base * 100;
						if (game_user_money[PLAYER_ME] > user_money)
							game_user_money[PLAYER_ME] = user_money;

						if(game_mode == 0)
						{
							for(int i=1;i<5;i++){
								if(sutta.getState(bluetooth_player_connect_id[i])==3)
									send(bluetooth_player_connect_id[i],GAME_MSG_SETUP_BASE,Integer.toString(game_bet_base));				
							}
							setup_target_money = -1;
						}
						playSE(0);
					}
					else
					{
						if (game_user_money[PLAYER_ME] < game_bet_base)
							game_user_money[PLAYER_ME] = user_money;
					}
				}
				}
				}
			}
			else if (new Rect(306,329,setup_ui[3].getWidth()+306,setup_ui[3].getHeight()+329).contains(x,y))
			{
				if(game_mode != 0 || bluetooth_my_type == 0) // 서버일경우.
				{
				if(game_mode != 0 || bluetooth_ready_check == false || bluetooth_my_type != 0)
				{
				if(user_money >= 1000)
				{
					game_bet_base = 1000;
					if(game_mode == 0){

						game_user_money[PLAYER_ME] = game_bet_base * 100;
						if (game_user_money[PLAYER_ME] > user_money)
							game_user_money[PLAYER_ME] = user_money;

						if(game_mode == 0)
						{
							for(int i=1;i<5;i++){
								if(sutta.getState(bluetooth_player_connect_id[i])==3)
									send(bluetooth_player_connect_id[i],GAME_MSG_SETUP_BASE,Integer.toString(game_bet_base));				
							}
							setup_target_money = -1;
						}
						playSE(0);
					}
					else
					{
						if (game_user_money[PLAYER_ME] < game_bet_base)
							game_user_money[PLAYER_ME] = user_money;
					}

				}
				}
				}
			}
			else if (new Rect(390,462,450,522).contains(x,y))
			{
				if(game_mode == 0){
					game_user_money[PLAYER_ME] += (game_bet_base * 100);
					if (game_user_money[PLAYER_ME] > user_money)
						game_user_money[PLAYER_ME] = user_money;

					// The sign records which button is held, and the timestamp marks when the hold
					// began. setup_pointer_move clears it once the touch leaves that button.
					setup_user_money = game_bet_base;
					setup_base_time = System.currentTimeMillis();	
					playSE(0);
				}
			}
			else if (new Rect(19,462,79,522).contains(x,y))
			{
				if(game_mode == 0)
				{
				game_user_money[PLAYER_ME] -= (game_bet_base * 100);
				// The stake never drops below one step of base * 100. When total money is less
				// than that, the stake becomes all of it.
				if (game_user_money[PLAYER_ME] < game_bet_base*100)
				{
					if(user_money < game_bet_base * 100)
						game_user_money[PLAYER_ME] = user_money;
					else
						game_user_money[PLAYER_ME] = game_bet_base * 100;
				}
				setup_user_money = -game_bet_base;
				setup_base_time = System.currentTimeMillis();
				playSE(0);
				}
			}
			else if (new Rect(140,606, setup_ui[4].getWidth() + 140,setup_ui[4].getHeight() + 606).contains(x,y))
			{
				if(game_mode != 0) //single play.
				{
					if(game_user_money[PLAYER_ME] > 0)
					{
					// Single play seeds the deck from the clock locally.
					set_rand_seed(System.currentTimeMillis());
					change_phase(MAIN_PHASE_GAME);
					}
				}
				else if(bluetooth_my_type == 0)  //Server
				{
					if(game_user_money[PLAYER_ME] > 0 && bluetooth_moeny_check == true){
						// The server picks one seed and sends it in message 12 with all four
						// stakes as "seed,m0,m1,m2,m3,". It then applies the same seed itself so
						// every device shuffles the same deck.
						game_rand_seed = System.currentTimeMillis();
						String pmoney = "";
						int i;
						for(i=0;i<4;i++){
							pmoney += ( game_user_money[i]+",");
							System.out.println("@@@send money value="+game_user_money[i]);
						}
						for(i=1;i<5;i++){
							if(sutta.getState(bluetooth_player_connect_id[i])==3)
								send(bluetooth_player_connect_id[i],GAME_MSG_SETUP_MONEY_ALLCOMP,(game_rand_seed+","+pmoney));						
						}
						set_rand_seed(game_rand_seed);
						bluetooth_server = false;
						change_phase(MAIN_PHASE_GAME);
					}
				}
				else 
				{
					// A spectator only marks itself ready and sends nothing.
					if(bluetooth_my_type == 2){
						bluetooth_moeny_check = true;	
					}
					else if(game_user_money[PLAYER_ME] > 0){ // 게임 참가자 일때.
					// A participant reports its stake, seat index and total money to the server as
					// message 3.
					send(bluetooth_player_connect_id[0],GAME_MSG_SETUP_MONEY,Long.toString(game_user_money[PLAYER_ME])+","+bluetooth_my_index+","+user_money);
					}
				}
				playSE(0);
			}
		}
	}

	public void setup_pointer_move(int x, int y)
	{
		if(setup_user_money > 0 && !(new Rect(390,462,450,522).contains(x,y)) )
			setup_user_money = 0;
		if(setup_user_money < 0 && !(new Rect(19,462,79,522).contains(x,y)))
			setup_user_money = 0;
	}

	public void setup_pointer_release(int x, int y)
	{
		setup_user_money = 0;
	}

	public int get_next_card()
	{
		// There is no bound check; the caller must not draw past the end of game_deck.
		return game_deck[game_deck_index++];
	}

	/**
	 * Indexed by mission type 0..9. A failed mission gives a multiplier of 1, not 0.
	 */
	int get_mission_bonus()
	{
		int[] mission_bonus = {3,2,1,1,2,2,3,3,1,1};

		if (is_mission_success(game_result_winner))
			return mission_bonus[game_mission_type];
		else
			return 1;
	}

	/**
	 * Only the winner can succeed. Missions 4 to 7 check whether either card's month index equals
	 * 2, 0, 7 or 3. Mission 9 never succeeds.
	 */
	boolean is_mission_success(int player)
	{
		boolean result = false;	// 승리시 미션의 성공여부 플레그
		int order;

		if(game_result_winner != player) return false;	// 승리자 아니면 미션 실패

		order = get_player_order(player);

		switch(game_mission_type)
		{
		case 0:
			if( order >=27 && order <=29) result = true;
			break;
		case 1:
			if( order >=17 && order <=26) result = true;
			break;
		case 2:
			result = true;
			break;
		case 3:
			if( order == 30 || order ==31) result = true;
			break;
		case 4:
			for(int i=0;i<2;i++){
				if( game_player_deck[player][i].card/2 == 2 )
				{
					result = true;
					break;
				}
			}
			break;
		case 5:
			for(int i=0;i<2;i++){
				if( game_player_deck[player][i].card/2 == 0 )
				{
					result = true;
					break;
				}
			}
			break;
		case 6:
			for(int i=0;i<2;i++){
				if( game_player_deck[player][i].card/2 == 7 )
				{
					result = true;
					break;
				}
			}
			break;
		case 7:
			for(int i=0;i<2;i++){
				if( game_player_deck[player][i].card/2 == 3 )
				{
					result = true;
					break;
				}
			}
			break;
		case 8:
			result = true;
			break;
		case 9:
			break;
		}

		return result;
	}

	/**
	 * Returns whether order beats target_order. Orders 30 and 31 win only against hands outside
	 * 17..31 and 27..31 respectively. Orders 32 and 33 win only against 17..25 and 27..28, and
	 * never under mission type 8.
	 */
	public boolean is_order_win(int order,int target_order)
	{
		boolean win = true;

		if( (order == 30) && !(target_order > 16 && target_order < 32)) win = true;
		else if(!(order > 16 && order < 32) && (target_order == 30)) win = false;
		else if((order == 31) && !(target_order > 26 && target_order < 32)) win = true;
		else if(!(order > 26 && order < 32) && (target_order == 31)) win = false;
		else if( (order == 32) && (target_order >= 17 && target_order <= 25) )
		{
			if (game_mission_type == 8)
			{
				win = false;
			}
			else
			{
				win = true;	
			}						
		}
		else if( ( order >= 17 && order <= 25) && (target_order == 32 ) )
		{
			if (game_mission_type == 8)
			{
				win = false;
			}
			else
			{
				win = false;	
			}						
		}
		else if( (order == 33) && (target_order >= 27 && target_order <= 28) )
		{
			if (game_mission_type == 8)
			{
				win = false;
			}
			else
			{
				win = true;	
			}						
		}
		else if( ( order >= 27 && order <= 28) && (target_order == 33 ) )
		{
			if (game_mission_type == 8)
			{
				win = false;
			}
			else
			{
				win = false;	
			}						
		}
		else
		{
			// Once none of the special matchups apply, 32 and 33 are ranked as plain orders 1 and
			// 2.
			if (order == 32) order = 1;
			if (target_order == 32) target_order = 1;

			if (order == 33) order = 2;
			if (target_order == 33) target_order = 2;

			if ((order == 30) || (order == 31))
			{
				return false;
			}

			if ((target_order == 30) || (target_order == 31))
			{
				return true;
			}

			// A tie always loses. Under mission type 8 the comparison flips so the lower order
			// wins, except against a target of 0.
			if (target_order == 0 || game_mission_type != 8)
			{
				if(order <= target_order) win = false;				
			}
			else
			{
				if(order >= target_order) win = false;
			}
		}

		return win;

	}

	public int get_player_order(int idx,boolean check_open)
	{
		// Rows map to orders 11..33 in sequence (row 0 is order 11). A value above 99 names a
		// month, met by either of its two cards: 104 gives r = 4, so card 6 or 7. A smaller value
		// must be that exact card number.
		int[][] order_cond = new int[][] 
		{ 
				{104,106}, 
				{110,104},
				{101,110},
				{101,109},
				{101,104},
				{101,102},
				{0,1},
				{2,3},
				{4,5},
				{6,7},
				{8,9},
				{10,11},
				{12,13},
				{14,15},
				{16,17},
				{18,19},
				{0,4},
				{0,14},
				{4,14},
				{104,109},
				{6,16},
				{4,12},
				{6,12}
		};
		int i,j,r;
		// Card numbers are taken as 0..19, two per month, so card / 2 is the month index 0..9.
		boolean[] exist = new boolean[20];

		for(i=0;i<20;i++) exist[i] = false;

		for(i=0;i<2;i++)
		{
			// If either slot is empty, or hidden while check_open is set, the result is 0, which
			// ranks below every real hand.
			if(game_player_deck[idx][i].exist == false ||
			   check_open && game_player_deck[idx][i].hide) return 0;
			else exist[game_player_deck[idx][i].card] = true;
		}

		// 100 이상은 월(두 장 중 아무거나), 그 외는 카드 번호로 족보 조합 검사.
		if(game_mission_type != 2)
		for(i=11;i<34;i++)
		{
			// A row matches only if both of its conditions hold, which leaves j at 2. The first
			// matching row wins, so rows earlier in the table take precedence.
			for(j=0;j<2;j++)
			{				
				if(order_cond[i - 11][j] > 99){
					r = order_cond[i-11][j] % 100;
					if(exist[(r-1) * 2] || exist[(r-1) * 2 + 1] ) continue;	
				}
				else{
				if(exist[order_cond[i - 11][j]]) continue;
				}

				break;
			}
			if(j == 2) return i;
		}
		// For months m1 and m2, (m1 + m2) % 10 is the last digit of the month sum, shifted up by
		// one to give 1..10. Cards 4 and 9 give 2 + 4 = 6, (6 + 2) % 10 = 8, so the result is 9.
		r = game_player_deck[idx][0].card / 2 +
			game_player_deck[idx][1].card / 2;
		r = (r + 2) % 10;
		return r + 1;			
	}

	public int get_player_order(int idx)
	{
		return get_player_order(idx,true);
	}

	public void game_split_start()
	{
		game_status = 1;

		if (game_card_index == 0)
			game_split_work = 0;
		else
		{
			game_split_work = 1;
			// 현재 펼쳐진 화면에서 다음 좌석 플레이어 찾기
			game_split_target = game_player_first;
			System.out.println("game_split_target==="+game_split_target+","+game_die[game_split_target]);
			// Always advances at least one seat past game_player_first, wrapping over 4 seats. At
			// least one seat needs game_die of 0, or this loop never ends.
			do
			{
				game_split_target = (game_split_target + 1) % 4;
			}
			while (game_die[game_split_target] != 0);
		}

		System.out.println("game_split_target = "+game_split_target);

		game_split_frame = 0;

		// Needs bluetooth_player_check to hold at least 5 entries.
		for(int a = 0 ;a<5;a++){
			bluetooth_player_check[a] = false; 	
		}
		}

	public void okay_popup()
	{
		// When the day's play has ended, this goes to phase 9. Bluetooth is stopped first if the
		// call comes from phase 1.
		if(!fullmode && todayEnd){
			if(main_phase == MAIN_PHASE_GAME)
			{
				if(game_mode == 0){ sutta.stopBluetooth();}
				change_phase(MAIN_PHASE_SHOP); 	
			}
			else{ change_phase(MAIN_PHASE_SHOP); }}
		else if (game_mode == 0)
		{
			// When stake plus savings reach 0 or less, this goes to phase 12.
			if (user_money + game_user_money[PLAYER_ME] <= 0)
				change_phase(MAIN_PHASE_NOMONEY);
			else if(sutta.getState(0) == 3 || sutta.getState(1) == 3 
			   	 || sutta.getState(2) == 3 ||sutta.getState(3) == 3) // 클라이언트 연결이 있는 경우.
			{
				money_check_setup = true;
				if(bluetooth_my_type == 0){
					change_phase(MAIN_PHASE_SETUP);
				}
				else{
					// A client asks the server through message 39 and waits, instead of changing
					// phase itself.
					send(bluetooth_player_connect_id[0],GAME_MSG_GO_SETUP_IN,Integer.toString(bluetooth_my_index)); //  서버꺼 
					setup_go_check_client = true;
				}
			}
			else
				change_phase(MAIN_PHASE_MAIN);
		}
		else if (!noexit)
		{
			if (user_money + game_user_money[PLAYER_ME] <= 0)
				change_phase(MAIN_PHASE_NOMONEY);
			else if (game_user_money[PLAYER_ME] <= 0 && user_money > 0)
				change_phase(MAIN_PHASE_SETUP);
			else
				change_phase(MAIN_PHASE_MAIN);
		}		
	}

	public void game_exit()
	{
		game_back = null;
		game_card = null;
		game_buttons = null;
		game_bet = null;
		game_money = null;
		game_ui = null;
		game_menu_img = null;
		game_item_img = null;
		game_menu_buttons = null;
		shop_ui = null;
		itemicon_ui = null;
		popup_img = null;
		dealicon_img = null;
		notice_img = null;

		// Banks the table stake into the saved total. The total is clamped to max_money only when
		// the stake was positive.
		user_money += game_user_money[PLAYER_ME];
		if ( user_money > max_money ||user_money <0 ) // 돈 관련...
		{
			if(game_user_money[PLAYER_ME] > 0)
			user_money = max_money;
		}

		game_user_money[PLAYER_ME] = 0;

		savedata(mContext);
	}

	public void gamemenu_init()
	{
		int i;

		game_menu_buttons = null;
		game_menu_buttons = new suttaButton[4];
		for(i=0;i<game_menu_buttons.length;i++)
			game_menu_buttons[i] = new suttaButton(90,85 * i + 230);

		game_menu_img = null;
		if (game_menu_img == null)
		{
			game_menu_img = new Bitmap[15];
			game_menu_img[0] = gameRes.loadImage(R.drawable.popup1);

			// Slots 9 and 10 are never loaded and stay null.
			for(i=0;i<8;i++)
				game_menu_img[i+1] = gameRes.loadImage(R.drawable.game_menu0+i);
			for(i=0;i<3;i++)
				game_menu_img[i+11] = gameRes.loadImage(R.drawable.main_ui14+i);
			game_menu_img[14] = gameRes.loadImage(R.drawable.popup2);			
		}

		notice_img = null;
		if(notice_img == null){
			notice_img = new Bitmap[3];
			notice_img[0] = gameRes.loadImage(R.drawable.notice00);
			notice_img[1] = gameRes.loadImage(R.drawable.notice01);
			notice_img[2] = gameRes.loadImage(R.drawable.notice02);

		}
		dealicon_img = null;
		if(dealicon_img == null){
		dealicon_img = new Bitmap[6];
			for(i=0;i<dealicon_img.length;i++){
				dealicon_img[i] = gameRes.loadImage(R.drawable.dealicon_00+i);
			}
		}
		popup_img = null;
		if (popup_img == null)
		{
			popup_img = new Bitmap[25];
		}
		// Slots 0..9 are cleared, and slot 0 stays null afterwards. Slots 14, 23 and 24 belong to
		// the shop screen.
		for(i=0;i<10;i++)
			popup_img[i] = null;
		for(i=1;i<3;i++)
			popup_img[i] = gameRes.loadImage(R.drawable.popup0 + i);
		popup_img[7] = gameRes.loadImage(R.drawable.shop_00);
		popup_img[8] = gameRes.loadImage(R.drawable.shop_01);

		popup_img[3] = gameRes.loadImage(R.drawable.shop_02);
		popup_img[4] = gameRes.loadImage(R.drawable.shop_11);
		popup_img[5] = gameRes.loadImage(R.drawable.shop_05);
		popup_img[6] = gameRes.loadImage(R.drawable.menu_rank_05);	

		popup_img[9] = gameRes.loadImage(R.drawable.shop_12);	
		popup_img[10] = gameRes.loadImage(R.drawable.shop_25);	
		popup_img[11] = gameRes.loadImage(R.drawable.menu_rank_17);	
		popup_img[12] = gameRes.loadImage(R.drawable.menu_rank_18);
		popup_img[13] = gameRes.loadImage(R.drawable.sicon_13);
	}

	public void gamemenu_exit()
	{
		int i;

		dealicon_img = null;
		notice_img = null;
		game_menu_img = null;
		// Only slots 0..9 are released. Slots 10..13 stay loaded.
		for(i=0;i<10;i++)
			popup_img[i] = null;
	}

	/**
	 * 샾창 관련..
	 */
	public void gameshop_init() 
	{
		int i;

		dealicon_img = null;
		if(dealicon_img == null){
		dealicon_img = new Bitmap[2];
			for(i=0;i<dealicon_img.length;i++){
				dealicon_img[i] = gameRes.loadImage(R.drawable.dealicon_00+i);
			}
		}
		itemicon_ui = null;
		if(itemicon_ui == null){
			itemicon_ui = new Bitmap[16]; 
			for(i=0;i<itemicon_ui.length;i++)
			{
				itemicon_ui[i] = gameRes.loadImage(R.drawable.sicon_00+i);
			}
		}
		shop_ui = null;
		if (shop_ui == null)
		{
			shop_ui = new Bitmap[32];
			for(i=0;i<27;i++)
			{
				// Slots 13..16 are skipped and stay null.
				if((i >= 13) && i <= 16)
				{}
				else
					shop_ui[i] = gameRes.loadImage(R.drawable.shop_00 + i);
			}
			shop_ui[27] = gameRes.loadImage(R.drawable.menu_rank_17);
			shop_ui[28] = gameRes.loadImage(R.drawable.menu_rank_18);
			shop_ui[29] = gameRes.loadImage(R.drawable.menu_rank_05);
			shop_ui[30] = gameRes.loadImage(R.drawable.shop_27);
			shop_ui[31] = gameRes.loadImage(R.drawable.shop_28);
		}
		arrow = null;
		if(arrow == null){
			arrow = new Bitmap[2];
			arrow[0] = gameRes.loadImage(R.drawable.arrow_left);
			arrow[1]= gameRes.loadImage(R.drawable.arrow_right);
		}
		if(popup_img[14] != null) popup_img[14] = null;
		if(popup_img[23] != null) popup_img[23] = null;
		if(popup_img[24] != null) popup_img[24] = null;

		popup_img[14] = gameRes.loadImage(R.drawable.shop14);
		popup_img[23] = gameRes.loadImage(R.drawable.shop23);
		popup_img[24] = gameRes.loadImage(R.drawable.shop24);
	}

	public void gameshop_exit()
	{
		if(dealicon_img != null)  dealicon_img = null;
		if(itemicon_ui != null) itemicon_ui = null;
		if(shop_ui != null)  shop_ui = null;
		if(arrow != null) arrow = null;
		if(popup_img[14] != null) popup_img[14] = null;
		if(popup_img[23] != null) popup_img[23] = null;
		if(popup_img[24] != null) popup_img[24] = null;
	}

	public void game_init()
	{
		game_back = null;
		game_bet_floar = null;

		game_user_info = null;

		game_card = null;
		game_buttons = null;
		game_bet = null;
		game_money = null;
		game_ui = null;
		game_result = null;
		game_first = null;
		dealler_player = null;
		game_item_img = null;

		bluetooth_ui = null;
		ranking_ui = null;
		gametip_ui = null;
		main_bluetooth_user_bg = null;
		main_back = null;
		main_back1 = null;
		main_back2 = null;
		arrow = null;
		main_ui = null;
		mystatus_ui = null;
		gallery_ui = null;
		gallery_img = null;
		 popup_img= null;
		 dealicon_img = null;
		 notice_img= null;
		 setting_ui = null;
		 shop_ui= null;
		 itemicon_ui= null;
		 title_img= null;
		 logo_img = null;

		if (game_mode == 0){
			bluetooth_first_card_state = 0;
			for (int i = 0; i < 5; i++){
				bluetooth_player_check[i] = false;
				bluetooth_player_check_2[i] = false;
				bluetooth_player_check_ani[i] = false;
			}
		}
		else {
			PLAYER_ME = 0;
		}

		regame_itemuse_check = false;

		// All bitmap fields were cleared above, so each load block runs on every call.
		if (game_back == null)
		{
			if ((game_mode == 0) && (bluetooth_player_type[4] == 4)) {
				if (bluetooth_my_type != 2){
					game_back = gameRes.loadImage(R.drawable.game_back_blue);
				}
				else {
					game_back = gameRes.loadImage(R.drawable.game_back);
				}
			}
			else { 
				game_back = gameRes.loadImage(R.drawable.game_back);
			}
		}

		if (game_card == null)
		{
			game_card = new Bitmap[22];
			for (int i = 0; i < game_card.length; i++)
				game_card[i] = gameRes.loadImage(2130837695 + i);
		}

		if (game_buttons == null)
		{
			int[] btnIDs = { 	R.drawable.ping0,
								R.drawable.check0,
								R.drawable.call0,
								R.drawable.double0,
								R.drawable.half0,
								R.drawable.die0
							};

			game_buttons = new Bitmap[6][];
			for (int i = 0; i < game_buttons.length; i++)
			{
				game_buttons[i] = new Bitmap[5];
				for (int j = 0; j < game_buttons[i].length; j++)
					game_buttons[i][j] = gameRes.loadImage(btnIDs[i] + j); 
			}
		}

		if (game_bet == null)
		{
			game_bet = new Bitmap[14];
			for (int i = 0; i < game_bet.length; i++)
				game_bet[i] = gameRes.loadImage(2130837507 + i);
		}

		if (game_money == null)
		{
			game_money = new Bitmap[4];
			for (int i = 0; i < game_money.length; i++)
				game_money[i] = gameRes.loadImage(2130837869 + i);
		}

		if (game_ui == null)
		{
			game_ui = new Bitmap[19];
			for (int i = 0; i < game_ui.length; i++)
				game_ui[i] = gameRes.loadImage(2130837721 + i);
		}

		game_bet_buttons = new suttaButton[6];

		if ((game_mode == 0) && (bluetooth_player_type[4] == 4))
		{
			if (bluetooth_my_type != 2){
				game_bet_buttons[0] = new suttaButton(68, 466);
				game_bet_buttons[1] = new suttaButton(242, 466);
				game_bet_buttons[2] = new suttaButton(68, 546);
				game_bet_buttons[3] = new suttaButton(242, 546);
				game_bet_buttons[4] = new suttaButton(68, 626);
				game_bet_buttons[5] = new suttaButton(242, 626);
			}
			else {
				game_bet_buttons[0] = new suttaButton(240, 548);
				game_bet_buttons[1] = new suttaButton(358, 548);
				game_bet_buttons[2] = new suttaButton(240, 603);
				game_bet_buttons[3] = new suttaButton(358, 603);
				game_bet_buttons[4] = new suttaButton(240, 657);
				game_bet_buttons[5] = new suttaButton(358, 657);
			}
		}
		else 
		{
			game_bet_buttons[0] = new suttaButton(240, 548);
			game_bet_buttons[1] = new suttaButton(358, 548);
			game_bet_buttons[2] = new suttaButton(240, 603);
			game_bet_buttons[3] = new suttaButton(358, 603);
			game_bet_buttons[4] = new suttaButton(240, 657);
			game_bet_buttons[5] = new suttaButton(358, 657);		
		}

		if (game_mode != 0)
		{
			for (int i = 1; i < 4; i++)
				game_user_money[i] = game_bet_base * 500;

			for (int c = 0; c < 13; c++)
			{
				nick_idx_rnd[c] = c;
				nick_idx_end[c] = 0; 
			}
			// Swapping entries keeps a permutation of 0..12, so the three opponents always get
			// different names.
			for (int c = 0; c < 13; c++)
			{
				int idx = get_rand2() % 13;

				int d = nick_idx_rnd[idx];
				nick_idx_rnd[idx] = nick_idx_rnd[c];
				nick_idx_rnd[c] = d;
			}

			bluetooth_player_id[0] = "나";
			for (int c = 1; c < 4; c++)
				bluetooth_player_id[c] = cpu_name_rnd[nick_idx_rnd[c]];

		}

		for (int i = 0; i < game_bet_move_money.length; i++){
			game_bet_move_money[i] = new betMoney();
			game_bet_move_money[i].type = -1;
		}

		// game_first_card stays a permutation of 0..19 after the swaps.
		for (int i = 0; i < 20; i++)
			game_first_card[i] = i;

		for (int i = 0; i < 20; i++)
		{
			int idx = get_rand2() % 20;

			int d = game_first_card[idx];
			game_first_card[idx] = game_first_card[i];
			game_first_card[i] = d;
		}

		// The local seat's table stake is taken out of the static user_money.
		user_money -= game_user_money[PLAYER_ME];

		Log.d("BTM", "before set game status");

		if (game_mode == 0)
			game_status = 16;
		else
			game_status = 9;		

		Log.d("BTM", "after set game status");

		game_first_frame = 0;
		for (int i = 0; i < 4; i++){
			game_first_sel[i] = -1;
			game_die[i] = 0;
			game_minuse_money[i] = 0;
		}

		Log.d("BTM", "game_first_sel[1] = -1");

		// A pending first card is given to seat 1 once and then cleared.
		if (game_first_get != -1){
			game_first_sel[1] = game_first_get;
			game_first_get = -1;
		}

		Log.d("BTM", "initial done");

		game_menu = false;
		game_item = false;
		game_item_process = false;		
		game_item_use = false;
		game_item_shop = false;

		game_item_use_idx = 0;
		game_item_use_player = 0;

		game_regame_State = 0;

		if (game_item_img == null)
		{
			game_item_img = new Bitmap[10];
			game_item_img[0] = gameRes.loadImage(R.drawable.sicon_02);		
		}

		popup_idx = 0;
		buy_item_id = 0;

		main_status = 0;

		// Cleared and rebuilt as 25 empty slots on every call.
		popup_img = null;

		if (popup_img == null) {
			popup_img = new Bitmap[25];
		}

		Sound.stopBGM();

		System.out.println("aaaaaa");
	}

	// Draws a chip onto the floor bitmap, rotated by its angle if needed
	void add_floar_money(betMoney money)
	{
		// The chip is both kept in the vector and painted into game_bet_floar for good, so
		// game_bet_floar must already be a mutable bitmap; game_init clears it to null and does
		// not rebuild it.
		game_bet_floar_money.add(money);

		Canvas c = new Canvas(game_bet_floar);

		double a = money.angle;
		int x = money.x2;
		// Chip coordinates are in screen space; subtracting 164 moves them into the floor bitmap's
		// own coordinates.
		int y = money.y2 - 164;
		int w = game_money[money.type].getWidth();
		int h = game_money[money.type].getHeight();

		if (a == 0.0)
		{
			c.drawBitmap(game_money[money.type], new Rect(0, 0, w, h), new Rect(x, y, x + w, y + h), null);
		}
		else
		{
			Matrix mat = new Matrix();
			// The angle is in radians and Matrix takes degrees; an angle of exactly 0 skips the
			// rotated copy.
			mat.postRotate((float) (180.0 * a / Math.PI));
			Bitmap rotateImg = Bitmap.createBitmap(game_money[money.type], 0, 0, w, h, mat, true);

			// keep the rotated image centred on the original position
			int tx = w / 2 + x - rotateImg.getWidth() / 2;
			// Example: a 40x40 chip turned 45 degrees becomes about 57x57, so tx = x + 20 - 28 = x
			// - 8.
			int ty = h / 2 + y - rotateImg.getHeight() / 2;
			int tw = rotateImg.getWidth();
			int th = rotateImg.getHeight();
			c.drawBitmap(rotateImg, new Rect(0, 0, tw, th), new Rect(tx, ty, tx + tw, ty + th), null);
		}
	}

	void game_regame()
	{
		// Only reshuffles locally; the random seed is not reset here, unlike the seeded start
		// handlers.
		for (int i = 0; i < 20; i++)
			game_deck[i] = i;

		for (int i = 0; i < 20; i++)
		{
			int idx = get_rand2() % 20;

			int d = game_deck[i];
			game_deck[i] = game_deck[idx];
			game_deck[idx] = d;
		}

		for (int i = 0; i < 4; i++)
		{
			// Fresh gameDeck objects start hidden, not existing and holding card 255.
			game_player_deck[i] = new gameDeck[2];
			for (int j = 0; j < 2; j++)
				game_player_deck[i][j] = new gameDeck();
		}

		game_deck_index = 0;
		game_card_index = 0;
		game_bet_enable = false;

		if (game_item_use)
			regame_itemuse_check = true;
		else
			regame_itemuse_check = false;

		game_mission_type = -1;

		// Two or more item cards set the regame flag; the counter is then cleared for the next
		// round.
		if (game_nagari_item_card_idx < 2)
			game_regame_flag = false;
		else
			game_regame_flag = true;

		game_nagari_item_card_idx = 0;

		// Called last so the deck, indices and flags are ready before dealing.
		game_split_start();
	}

	void game_receive_first_readycheck(int pidx)
	{
		int pCount = 0;

		bluetooth_player_check_ani[pidx] = true;

		for (int i = 0; i < 5; i++)
		{
			if (bluetooth_player_check_ani[i])
				pCount++;
		}

		int chk_c = bluetooth_room_player_count;
		// Threshold is the room count, plus one when slot 4 has type 4 or bluetooth_my_type is 2;
		// using >= lets extra marks pass.
		if (bluetooth_player_type[4] == 4 || bluetooth_my_type == 2)
			chk_c++;

		// everyone is ready: tell the connected players to go on
		if (pCount >= chk_c)
		{
			for (int i = 1; i < 5; i++)
			{
				// Only connections whose state is 3 are messaged; the rest are skipped silently.
				if (sutta.getState(bluetooth_player_connect_id[i]) == 3)
					send(bluetooth_player_connect_id[i], GAME_MSG_GO_FIRST, "");
			}

			game_status = 9;
			setfirst_delay_time = 0;
		}
	}

	void game_receive_first_go()
	{
		game_status = 9;
		setfirst_delay_time = 0;
	}

	void game_receive_first(int room_count, int pidx, int nSel)
	{
		boolean cardSameCheck = false;

		// the card is already taken by another player
		for (int i = 0; i < 4; i++)
		{
			// A seat may pick its own previous card again; only a card held by another seat is
			// rejected.
			if (game_first_sel[i] != -1 && i != pidx && game_first_sel[i] == nSel)
			{
				cardSameCheck = true;
				break;
			}
		}

		if (cardSameCheck)
			return;

		game_first_sel[pidx] = nSel;
		bluetooth_player_check[pidx] = true;

		int pCount = 0;
		for (int i = 0; i < 5; i++)
		{
			if (bluetooth_player_check[i])
				pCount++;
		}

		int rCount;
		// A non-host trusts the room count in the message, while the host uses its own count,
		// which it also relays.
		if (bluetooth_my_index != 0)
			rCount = room_count;
		else
			rCount = bluetooth_room_player_count;

		// State 1 means every player in a room of fewer than four has chosen; state 2 means four
		// choices are in.
		if (pCount == rCount && rCount < 4)
			bluetooth_first_card_state = 1;

		if (pCount == 4)
			bluetooth_first_card_state = 2;

		String strb = "";
		for (int i = 0; i < 4; i++)
			strb = strb + game_first_sel[i] + ",";

		if (bluetooth_my_index == 0)
		{
			for (int i = 1; i < 5; i++)
			{
				if (sutta.getState(bluetooth_player_connect_id[i]) == 3)
					send(bluetooth_player_connect_id[i], GAME_MSG_CHECK_FIRST, bluetooth_room_player_count + "," + pidx + "," + nSel);
			}
		}
	}

	void game_receive_first_comp(int room_count, int pidx, int nSel)
	{
		// Same bookkeeping as game_receive_first, with no taken-card check and no relay.
		game_first_sel[pidx] = nSel;
		bluetooth_player_check[pidx] = true;

		int pCount = 0;
		for (int i = 0; i < 5; i++)
		{
			if (bluetooth_player_check[i])
				pCount++;
		}

		int rCount;
		if (bluetooth_my_index != 0)
			rCount = room_count;
		else
			rCount = bluetooth_room_player_count;

		if (pCount == rCount && rCount < 4)
			bluetooth_first_card_state = 1;

		if (pCount == 4)
			bluetooth_first_card_state = 2;
	}

	void game_receive_first_all_info(int[] nSel)
	{
		// nSel must hold at least four entries.
		for (int i = 0; i < 4; i++)
			game_first_sel[i] = nSel[i];
	}

	void game_turn_ani_comp_check(int sendidx)
	{
		int checkCount = 0;

		// Once the next turn has been started, late acknowledgements are dropped until the flag is
		// cleared.
		if (turn_check_complete_next)
			return;

		bluetooth_player_check_ani[sendidx] = true;
		System.out.println("============ sendidx = " + sendidx);

		for (int i = 0; i < 5; i++)
		{
			if (bluetooth_player_check_ani[i])
				checkCount++;
		}

		System.out.println("============ checkCount = " + checkCount);
		System.out.println("============ bluetooth_player_type[game_bet_player] = " + bluetooth_player_type[game_bet_player]);

		int chk_c = bluetooth_room_player_count;
		// Unlike the ready checks, only slot 4 having type 4 adds the extra seat here;
		// bluetooth_my_type alone does not.
		if (bluetooth_player_type[4] == 4)
			chk_c++;

		// Only a device whose bluetooth_my_type is 0 drives the turn; others only record the
		// acknowledgement.
		if (checkCount >= chk_c && bluetooth_my_type == 0)
		{
			System.out.println("@@@@game_bet_player = " + game_bet_player);
			System.out.println("@@@@PLAYER_ME = " + PLAYER_ME);

			if (game_bet_player == PLAYER_ME)
			{
				game_betting_next_bluetooth(PLAYER_ME);
				return;
			}

			// Type 9 seats are played locally through game_vs_bet_bluetooth instead of waiting for
			// a message.
			if (bluetooth_player_type[game_bet_player] == 9)
			{
				game_betting_next_bluetooth(game_bet_player);
				return;
			}

			for (int i = 1; i < 5; i++)
			{
				if (sutta.getState(bluetooth_player_connect_id[i]) == 3)
					send(bluetooth_player_connect_id[i], GAME_MSG_BET_NEXT_PLAY, "" + game_bet_player);
			}
		}
	}

	void game_betting_next_bluetooth(int nextidx)
	{
		// Set before anything else so game_turn_ani_comp_check ignores further acknowledgements
		// for this turn.
		turn_check_complete_next = true;

		if (nextidx == PLAYER_ME)
		{
			// Here our own seat only acts when it is a type 9 seat; otherwise nothing is enabled.
			if (game_mode == 0 && bluetooth_player_type[4] == 4 && bluetooth_my_type == 2)
			{
				if (bluetooth_player_type[nextidx] == 9)
				{
					game_status = 4;
					game_bet_process(game_vs_bet_bluetooth(game_bet_turn));
				}
			}
			else
			{
				System.out.println("aaaa222");

				game_status = 4;
				game_bet_enable = true;

				// Button 0 needs an opening bet of 0; button 3 below needs an existing bet; button
				// 1 is never enabled here, while 2 and 5 always are.
				if (game_bet_current == 0L && game_can_bet(PLAYER_ME, 0))
					game_bet_buttons[0].enable = true;
				else
					game_bet_buttons[0].enable = false;

				game_bet_buttons[1].enable = false;
				game_bet_buttons[2].enable = true;

				if (game_bet_current > 0L && game_can_bet(PLAYER_ME, 3))
					game_bet_buttons[3].enable = true;
				else
					game_bet_buttons[3].enable = false;

				if (game_can_bet(PLAYER_ME, 4))
					game_bet_buttons[4].enable = true;
				else
					game_bet_buttons[4].enable = false;

				game_bet_buttons[5].enable = true;
			}
		}
		else if (bluetooth_player_type[nextidx] == 9)
		{
			game_status = 4;
			game_bet_process(game_vs_bet_bluetooth(game_bet_turn));
		}
	}

	void game_receive_bet(int sendidx, int nBet)
	{
		System.out.println("receive game_bet:" + Integer.toString(nBet));
		System.out.println("$$ 1----------------------------" + sendidx);

		// the host relays the bet to the other players
		if (bluetooth_my_index == 0)
		{
			// The relay goes to every connected peer, the sender included, so the sender must
			// ignore its own echo below.
			for (int i = 1; i < 5; i++)
			{
				if (sutta.getState(bluetooth_player_connect_id[i]) == 3)
					send(bluetooth_player_connect_id[i], GAME_MSG_GAME_BET, Integer.toString(sendidx) + "," + Integer.toString(nBet));
			}
		}

		System.out.println("$$ 2");

		if (bluetooth_my_index == sendidx)
		{
			System.out.println("$$ End----------------------------" + sendidx);
		}
		else
		{
			System.out.println("$$ 3:" + sendidx);

			// A bet is applied at once only in status 8; otherwise it waits in game_target_bet,
			// where -1 means none is pending.
			if (game_status == 8)
			{
				System.out.println("$$ 4:" + sendidx);
				game_status = 4;
				game_bet_process(nBet);
				game_target_bet = -1;
			}
			else
			{
				// keep the bet until this side is ready for it
				System.out.println("$$ 5:" + sendidx);
				game_target_bet = nBet;
			}

			System.out.println("$$ End----------------------------" + sendidx);
		}
	}

	void game_receive_start(int pidx)
	{
		int checkCount = 0;

		bluetooth_player_check[pidx] = true;

		for (int i = 0; i < 5; i++)
		{
			if (bluetooth_player_check[i])
				checkCount++;
		}

		int chk_c = bluetooth_room_player_count;
		if (bluetooth_player_type[4] == 4 || bluetooth_my_type == 2)
			chk_c++;

		if (checkCount >= chk_c)
		{
			for (int i = 0; i < 20; i++)
				game_deck[i] = i;

			long rand_seeds = System.currentTimeMillis();
			set_rand_seed(rand_seeds);

			for (int i = 0; i < 20; i++)
			{
				int idx = get_rand2() % 20;

				int d = game_deck[i];
				game_deck[i] = game_deck[idx];
				game_deck[idx] = d;
			}

			// Mission 0 fixes the mission type at 9 and deals at once; otherwise status 11 starts
			// with no mission chosen.
			if (bluetooth_mission == 0)
			{
				game_mission_type = 9;
				game_mission = gameRes.loadImage(2130837859 + game_mission_type);
				game_split_start();
			}
			else
			{
				game_status = 11;
				game_mission_frame = 0;
				game_mission_type = -1;
			}

			// the host shares the seed so every player shuffles the same deck
			if (PLAYER_ME == 0)
			{
				for (int i = 1; i < 5; i++)
				{
					if (sutta.getState(bluetooth_player_connect_id[i]) == 3)
						send(bluetooth_player_connect_id[i], GAME_MSG_ALL_START, rand_seeds + ",");
				}
			}
		}
	}

	void game_receive_start_regame(int pidx)
	{
		int checkCount = 0;

		System.out.println("pidx======" + pidx);

		// Regame readiness uses its own marks, so marks left from the first start do not count
		// here.
		bluetooth_player_check_2[pidx] = true;

		for (int i = 0; i < 5; i++)
		{
			if (bluetooth_player_check_2[i])
				checkCount++;
		}

		System.out.println("checkCount======" + checkCount);

		int chk_c = bluetooth_room_player_count;
		if (bluetooth_player_type[4] == 4 || bluetooth_my_type == 2)
			chk_c++;

		if (checkCount >= chk_c)
		{
			regame_start = true;

			long rand_seeds = System.currentTimeMillis();
			// The seed is set before the deck is rebuilt and shuffled, so the order depends only
			// on this seed.
			set_rand_seed(rand_seeds);
			System.out.println("~~~~~~~send lnds =" + rand_seeds);

			for (int i = 0; i < 20; i++)
				game_deck[i] = i;

			for (int i = 0; i < 20; i++)
			{
				int idx = get_rand2() % 20;

				int d = game_deck[i];
				game_deck[i] = game_deck[idx];
				game_deck[idx] = d;

				System.out.println("card rand=" + idx);
			}

			if (PLAYER_ME == 0)
			{
				for (int i = 1; i < 5; i++)
				{
					if (sutta.getState(bluetooth_player_connect_id[i]) == 3)
						send(bluetooth_player_connect_id[i], GAME_MSG_ALL_START_REGMAE, rand_seeds + ",");
				}
			}
		}
	}

	// ♡화투치는 (화투없이) 돈걸기를 진행하는 함수입니다
	void game_bet_init(){
		game_bet_current	= 0;
		game_bet_frame		= -1;
		game_bet_player		= game_player_first;
		game_bet_turn		= 0;
		game_bet_check		= false;

		if(game_bet_player == PLAYER_ME && game_die[game_bet_player] == 0){

			if(game_mode ==0 && bluetooth_player_type[4]==4 && bluetooth_my_type==2 ){
				if(bluetooth_player_type[game_bet_player]==9){
					System.out.println("@game_bet_init--0");
					game_bet_process(game_vs_bet_bluetooth(game_bet_turn));
				}else{
					System.out.println("@game_bet_init--1");
					// A negative game_target_bet means no remote bet has arrived, so the status
					// goes to 8 instead of playing one.
					if(game_target_bet<0){
						game_status = 8;
					}else{
						game_bet_process(game_target_bet);

					}

					// Reset after use so one received bet is never applied twice.
					game_target_bet = -1;
				}
			}else{
				game_bet_enable = true;
				// Buttons 0 and 4 follow game_can_bet; game_bet_buttons must hold at least six
				// entries.
				if(game_can_bet(PLAYER_ME, 0))
					game_bet_buttons[0].enable = true;
				else
					game_bet_buttons[0].enable = false;
				game_bet_buttons[1].enable = true;
				game_bet_buttons[2].enable = false;
				game_bet_buttons[3].enable = false;
				if(game_can_bet(PLAYER_ME, 4))
					game_bet_buttons[4].enable = true;
				else
					game_bet_buttons[4].enable = false;
				game_bet_buttons[5].enable = true;	
			}
		}else{	
			if(game_die[game_bet_player] != 0){
				do{
					game_bet_player++;
					game_bet_player %= 4;
				}while((game_die[game_bet_player] != 0));
			}

			if(game_bet_player == PLAYER_ME && game_die[game_bet_player] == 0){

				if(game_mode ==0 && bluetooth_player_type[4]==4 && bluetooth_my_type==2){
					if(bluetooth_player_type[game_bet_player]==9){
						game_bet_process(game_vs_bet_bluetooth(game_bet_turn));
					}else{
						if(game_target_bet<0){
							game_status = 8;
						}else{
							game_bet_process(game_target_bet);

						}
						game_target_bet = -1;
					}
				}else{
					game_bet_enable = true;
					if(game_can_bet(PLAYER_ME, 0))
						game_bet_buttons[0].enable = true;
					else
						game_bet_buttons[0].enable = false;
					game_bet_buttons[1].enable = true;
					game_bet_buttons[2].enable = false;
					game_bet_buttons[3].enable = false;
					if(game_can_bet(PLAYER_ME, 4))
						game_bet_buttons[4].enable = true;
					else
						game_bet_buttons[4].enable = false;
					game_bet_buttons[5].enable = true;	
				}

			}else{
				if(game_mode ==0){
					if(bluetooth_player_type[game_bet_player]==9){
						game_bet_process(game_vs_bet_bluetooth(game_bet_turn));
					}else{
						if(game_target_bet<0){
							game_status = 8;
						}else{
							game_bet_process(game_target_bet);
						}
						game_target_bet = -1;
					}

					System.out.println("game_status==="+game_status);
				}else{
					game_bet_process(game_vs_bet(game_bet_turn));
				}
			}
		}
	}

	protected void button_process(int nID){
	}

	boolean game_is_kwang(int card){
		// Only cards 0, 4 and 14 count here.
		return (card == 0) || (card == 4) || (card == 14);
	}

	boolean game_is_jang(int card){
		// With a 20-card deck this holds only for cards 18 and 19.
		return (card > 17);
	}

	void game_bet_disable(){
		for(int i = 0; i < game_bet_buttons.length; i++){
			game_bet_buttons[i].enable = false;
		}
		game_bet_enable = false;
	}

	void game_bet_next(){
		//all money to floar

		boolean next_check, check;

		System.out.println("22222222-----------------------game_target_bet==="+game_target_bet);

		// Moves every placed chip to the floor, then marks it with type -1 so the next call does
		// not add it again.
		for(int i = 0; i < game_bet_move_money.length; i++){
			if(game_bet_move_money[i].type >= 0){
				add_floar_money(new betMoney(game_bet_move_money[i]));
				game_bet_move_money[i].type = -1;
			}
		}

		game_bet_total += game_bet_money;
		game_bet_user[game_bet_player] += game_bet_money;
		if(game_bet_player == PLAYER_ME){
			player_bet_show = game_bet_user[PLAYER_ME] - game_minuse_money[PLAYER_ME];
		}

		// game_bet_ani 5 marks the betting player dead. With one or no live players left, betting
		// ends at once.
		if(game_bet_ani == 5){
			int count = 0;
			game_die[game_bet_player] = 1;
			for(int i = 0; i < 4; i++)
				if(game_die[i] == 0)
					count++;
			if(count <= 1){
				game_bet_disable();
				game_status = 6;
				game_winlose_init(true);
				return;
			}
		}

		next_check = false;
		while(true){
			game_bet_player++;
			game_bet_player %= 4;
			if(game_die[game_bet_player] == 0){

				// The turn count rises when play passes game_player_first. If that player is dead,
				// next_check stands in for them so the count still rises.
				if(game_bet_player == game_player_first || next_check){
					game_bet_turn++;
				}

				// Betting closes when every live player has put in the same total after the first
				// turn. For example, 300, 300 and 300 closes it, while 300, 300 and 200 does not.
				// Before the second card round another deal starts; otherwise the result is
				// settled.
				if(game_bet_ani == 2){
					long[] moneyC = new long[4];
					int moneyi = 0;
					check = true;
					for(int i = 0; i < 4; i++)
						if(game_die[i] == 0)
							moneyC[moneyi++] = game_bet_user[i];

					for(int i = 1; i < moneyi; i++){
						if(moneyC[i - 1] != moneyC[i])
							check = false;
					}

					if(check && game_bet_turn > 0){
						if(game_card_index < 2){
							game_split_start();
							game_bet_disable();
							break;
						}else{
							game_bet_disable();
							game_status = 6;
							game_winlose_init(false);
							break;
						}
					}
				}
				game_bet_frame = -1;

					if(game_mode==0 ){
						if(bluetooth_my_type != 0 ){
							System.out.println(">> my type client = "+game_bet_player);
							send(bluetooth_player_connect_id[0],GAME_MSG_BET_ANI_COMP_CHECK,Integer.toString(bluetooth_my_index) );
							turn_check_frame = 0;
							turn_check_complete_next = false;
						}else{
								turn_check_complete_next = false;
						}

					}

				if(game_bet_player == PLAYER_ME){

					if(game_mode ==0 && bluetooth_player_type[4]==4 && bluetooth_my_type==2){
						if(bluetooth_player_type[game_bet_player]==9){
							game_status = 8;
						}else{
							if(game_target_bet<0){
								game_status = 8;
							}else{
								game_bet_process(game_target_bet);
							}
							game_target_bet = -1;

						}
					}else{
						if(game_mode ==0 )
						{
							game_status = 8;
							game_bet_disable();
						}else
						{
							game_bet_enable = true;
							if(game_bet_current == 0 && game_can_bet(PLAYER_ME, 0))
								game_bet_buttons[0].enable = true;
							else
								game_bet_buttons[0].enable = false;
							game_bet_buttons[1].enable = false;
							game_bet_buttons[2].enable = true;
							if(game_bet_current > 0 && game_can_bet(PLAYER_ME, 3))
								game_bet_buttons[3].enable = true;
							else
								game_bet_buttons[3].enable = false;
							if(game_can_bet(PLAYER_ME, 4))
								game_bet_buttons[4].enable = true;
							else
								game_bet_buttons[4].enable = false;
							game_bet_buttons[5].enable = true;
						}
					}	
				}else{
					if(game_mode ==0){
						if(bluetooth_player_type[game_bet_player]==9){
							System.out.println("next cpu");
							game_status = 8;
						}else{
							if(game_target_bet<0){
								System.out.println("next user = "+game_target_bet);
								game_status = 8;
							}else{
								System.out.println("next user = "+game_target_bet);
								game_bet_process(game_target_bet);
								game_target_bet = -1;
							}

						}

					}else{
						game_bet_process(game_vs_bet(game_bet_turn));
					}

					game_bet_disable();
				}
				if(game_mode == 0 ){
					System.out.println(">> my type player = "+game_bet_player);
					if(bluetooth_my_type == 0 )
						game_turn_ani_comp_check(0);
				}				
				break;
			}else{
				if(game_bet_player == game_player_first)
					next_check = true;
			}
		}
	}

	boolean game_can_bet(int player, int bet){
		boolean moneyc;

		// The first three checks use game_bet_player, not player. Any live player with no money
		// left blocks every bet.
		if(game_bet_turn == game_bet_max_turn[game_card_index - 1]
		|| game_user_money[game_bet_player] <= 0 ||
				(game_bet_check && game_bet_player == game_player_first))
			return false;

		if(game_user_money[player] <= game_bet_current)
			return false;

		moneyc = false;
		for(int i = 0; i < 4; i++)
			if(game_die[i] == 0 && game_user_money[i] <= 0){
				moneyc = true;
				break;
			}
		if(moneyc)
			return false;

		switch(bet){
			case 0:
				// Bet 0 needs at least game_bet_base, and only the first player may make it.
				if(game_user_money[player] >= game_bet_base && game_bet_player == game_player_first)
					return true;
				else return false;
			case 3:
				// Bet 3 needs twice the current bet, e.g. 400 when game_bet_current is 200.
				if(game_user_money[player] >= game_bet_current * 2)
					return true;
				else return false;
			case 4:
				if(game_user_money[player] >= game_bet_base)
					return true;
				else return false;
		}

		return false;
	}

	/**
	 * Same choices as game_vs_bet, but draws from get_rand2.
	 */
	int game_vs_bet_bluetooth(int turn){

		int bet = 2;
		int[] compare = {9, 12, 17, 23, 26};
		int first_player;
		// Finds the first live player at or after game_player_first.
		for(first_player = game_player_first; game_die[first_player] != 0; first_player++, first_player %= 4);
		if(turn == game_bet_max_turn[game_card_index - 1]){
			// The chance grows with the turn. With a non-negative random value, "% 1000 <= turn *
			// 200 + 200" is about 20% on turn 0 and 40% on turn 1.
			if(game_card_index != 1 && !is_order_win(get_player_order(1, false), compare[Math.min(turn, compare.length - 1)])
					&& get_rand2() % 1000 <= turn * 200 + 200)
				bet = 5;
		}else if(game_card_index == 1){
			if(game_can_bet(game_bet_player, 4) && (game_is_kwang(game_player_deck[1][0].card) || game_is_jang(game_player_deck[1][0].card))
					&& get_rand2() % 1000 > 200)
				bet = 4;
			else if(game_can_bet(game_bet_player, 4) && get_rand2() % 1000 > 500)
				bet = 4;
			else if(turn == 0 && (game_player_first == game_bet_player || game_bet_player == first_player))
				bet = 1;
		}else{
			if(is_order_win(get_player_order(1, false), compare[turn]) || get_rand2() % 1000 > turn * 200 + 200){
				if(turn == 0 && game_player_first == game_bet_player && get_rand2() % 1000 < 200)
					return 1;
				if(game_bet_current == 0 && game_can_bet(game_bet_player, 0) && get_rand2() % 1000 < 200)
					return 0;
				if(game_bet_current > 0 && game_can_bet(game_bet_player, 3) && get_rand2() % 1000 < 200)
					return 3;
				if(game_can_bet(game_bet_player, 4) && get_rand2() % 1000 < 500)
					return 4;
				if(turn != 0 && game_player_first == 0 && get_rand2() % 1000 < 800)
					return bet;
			}
			if(turn == 0 && (game_player_first == game_bet_player || game_bet_player == first_player))
				bet = 1;
			else if(game_bet_current > game_bet_base && get_rand2() % 1000 >= 400)
				bet = 5;
		}
		return bet;
	}

	// ♡ 화투치지 않고, 돈걸기만 진행하는 함수입니다
	int game_vs_bet(int turn){

		int bet = 2;
		int[] compare = {9, 12, 17, 23, 26};
		int first_player;
		for(first_player = game_player_first; game_die[first_player] != 0; first_player++, first_player %= 4);
		if(turn == game_bet_max_turn[game_card_index - 1]){
			if(game_card_index != 1 && !is_order_win(get_player_order(1, false), compare[Math.min(turn, compare.length - 1)])
					&& get_rand() % 1000 <= turn * 200 + 200)
				bet = 5;
		}else if(game_card_index == 1){
			if(game_can_bet(game_bet_player, 4) && (game_is_kwang(game_player_deck[1][0].card) || game_is_jang(game_player_deck[1][0].card))
					&& get_rand() % 1000 > 200)
				bet = 4;
			else if(game_can_bet(game_bet_player, 4) && get_rand() % 1000 > 500)
				bet = 4;
			else if(turn == 0 && (game_player_first == game_bet_player || game_bet_player == first_player))
				bet = 1;
		}else{
			if(is_order_win(get_player_order(1, false), compare[turn]) || get_rand() % 1000 > turn * 200 + 200){
				if(turn == 0 && game_player_first == game_bet_player && get_rand() % 1000 < 200)
					return 1;
				if(game_bet_current == 0 && game_can_bet(game_bet_player, 0) && get_rand() % 1000 < 200)
					return 0;
				if(game_bet_current > 0 && game_can_bet(game_bet_player, 3) && get_rand() % 1000 < 200)
					return 3;
				if(game_can_bet(game_bet_player, 4) && get_rand() % 1000 < 500)
					return 4;
				if(turn != 0 && game_player_first == 0 && get_rand() % 1000 < 800)
					return bet;
			}
			if(turn == 0 && (game_player_first == game_bet_player || game_bet_player == first_player))
				bet = 1;
			else if(game_bet_current > game_bet_base && get_rand() % 1000 >= 400)
				bet = 5;
		}
		return bet;
	}

	// ♡ 게임중에 베팅금액을 플레이어플로어에 배치하는 함수입니다.  
	void game_bet_setting(long money){
		int money_i = 0;
		int[] money_type = {50, 10, 5, 1};
		for(int i = 0; i < 4; i++){
			for(int l = 0; l < money / money_type[i]; l++){
				if(money_i == 5)
					return;
				game_bet_move_money[money_i].set(game_bet_player, money_i, 3 - i);
				money_i++;
			}
			money %= money_type[i];
		}
	}

	// ♡ 블루투스게임에서 카드를 나누어주는 함수입니다  
	void game_receive_allstart(long lnds){

		int card, order;	

		// The deck is shuffled right after seeding with lnds, so its order is tied to the received
		// seed.
		set_rand_seed(lnds);
		for(int i = 0; i < 20; i++)
			game_deck[i] = i;

		// Each slot swaps with a random slot from 0 to 19.
		for(int i = 0; i < 20; i++){
			card = get_rand2() % 20;
			order = game_deck[i];
			game_deck[i] = game_deck[card];
			game_deck[card] = order;
		}

		if(bluetooth_mission == 0){
			game_mission_type = 9;
			game_mission = gameRes.loadImage(2130837859 + game_mission_type);
			game_split_start();
		}else{
			game_status = 11;
			game_mission_frame = 0;
			game_mission_type = -1;
		}
	}

	// ♡ 재경기 시드를 수신하고 셔플을 실시합니다
	void game_receive_allstart_regame(long lnds){

		int card, order;	

		regame_start = true;
		System.out.println("~~~~~~~receive lnds ="+lnds);

		set_rand_seed(lnds);
		for(int i = 0; i < 20; i++)
			game_deck[i] = i;

		for(int i = 0; i < 20; i++){
			card = get_rand2() % 20;
			order = game_deck[i];
			game_deck[i] = game_deck[card];
			game_deck[card] = order;
			System.out.println("card rand="+card);
		}
	}

	// ♡블루투스 게임 newly 버전 함수입니다  
	void game_new_remote(){
		Canvas c;
		// The floor image is rows 164 to 533 of game_back, 369 pixels high, copied at the same
		// scale.
		game_bet_floar = Bitmap.createBitmap(480, 369, Bitmap.Config.ARGB_8888);
		c = new Canvas(game_bet_floar);
		c.drawBitmap(game_back, new Rect(0, 164, 480, 533), new Rect(0, 0, 480, 369), null);

		for(int i = 0; i < 4; i++){
			game_player_deck[i] = new gameDeck[2];
			for(int i2 = 0; i2 < 2; i2++)
				game_player_deck[i][i2] = new gameDeck();
		}
		player_bet_show = 0;
		game_deck_index = 0;
		game_card_index = 0;
		game_bet_enable = false;
		game_bet_floar_money = new Vector<betMoney>();
		// Two game_bet_base chips are shown on the floor at the start.
		add_floar_money(new betMoney(game_bet_base));
		add_floar_money(new betMoney(game_bet_base));

		game_bet_total = 0;
		// Each live player antes game_bet_base, or all their money if they have less. With a base
		// of 100 and 60 in hand, they bet 60 and are left with 0.
		for(int i = 0; i < 4; i++){
			if(game_die[i] == 0){
				if(game_user_money[i] >= game_bet_base){
					game_user_money[i] -= game_bet_base;

					game_bet_total += game_bet_base;
					// The total is capped at max_money. A negative total, which would come from
					// long overflow, is also set to the cap.
					if(game_bet_total > max_money || game_bet_total < 0)
					{
						game_bet_total = max_money;
					}
					game_bet_user[i] = game_bet_base;
				}else{
					game_bet_total += game_user_money[i];
					if(game_bet_total > max_money || game_bet_total < 0)
					{
						game_bet_total = max_money;
					}

					game_bet_user[i] = game_user_money[i];
					game_user_money[i] = 0;
				}
			}
		}

		game_regame_flag = false;
		game_status = 7;
	}

	// ♡블루투스-노리모드 기본게임을 초기화하는 함수입니다  
	void game_new(){
		int card, order, temp;
		Canvas c;
		game_bet_floar = Bitmap.createBitmap(480, 369, Bitmap.Config.ARGB_8888);
		c = new Canvas(game_bet_floar);
		c.drawBitmap(game_back, new Rect(0, 164, 480, 533), new Rect(0, 0, 480, 369), null);
		for(int i = 0; i < 20; i++)
			game_deck[i] = i;
		for(int i = 0; i < 20; i++){
			card = get_rand2() % 20;
			order = game_deck[i];
			game_deck[i] = game_deck[card];
			game_deck[card] = order;
		}
		for(int i = 0; i < 4; i++){
			game_player_deck[i] = new gameDeck[2];
			for(int i2 = 0; i2 < 2; i2++)
				game_player_deck[i][i2] = new gameDeck();
		}
		player_bet_show = 0;
		game_deck_index = 0;
		game_card_index = 0;
		game_bet_enable = false;
		game_bet_floar_money = new Vector<betMoney>();
		add_floar_money(new betMoney(game_bet_base));
		add_floar_money(new betMoney(game_bet_base));

		temp = 0;
		for(int i = 0; i < 4; i++)
			if(game_die[i] == 0)
				temp++;

		game_bet_total = 0;
		for(int i = 0; i < 4; i++){
			if(game_die[i] == 0){
				if(game_user_money[i] >= game_bet_base){
					game_user_money[i] -= game_bet_base;

					game_bet_total += game_bet_base;
					if(game_bet_total > max_money || game_bet_total < 0)
					{
						game_bet_total = max_money;
					}
					game_bet_user[i] = game_bet_base;
				}else{
					game_bet_total += game_user_money[i];
					if(game_bet_total > max_money || game_bet_total < 0)
					{
						game_bet_total = max_money;
					}

					game_bet_user[i] = game_user_money[i];
					game_user_money[i] = 0;
				}
			}
		}

		game_regame_flag = false;
		// In mode 0 bluetooth_mission picks the path, and option_mission does otherwise. Without a
		// mission the game deals at once with mission type 9.
		if(game_mode == 0){
			if(bluetooth_mission == 0){
				game_mission_type = 9;
				game_mission = gameRes.loadImage(2130837859 + game_mission_type);
				game_split_start();
			}else{
				game_status = 11;
				game_mission_frame = 0;
				game_mission_type = -1;
			}
		}else{
			if(option_mission){
				game_status = 11;
				game_mission_frame = 0;
				game_mission_type = -1;
			}else{
				game_mission_type = 9;
				game_mission = gameRes.loadImage(2130837859 + game_mission_type);
				game_split_start();
			}
		}
	}

	long get_winner_money(){	
		long m;

		// get calc money
		m = (game_bet_user[game_result_winner] + game_result_bonus) * get_mission_bonus();
		if ( m > game_bet_user[game_result_winner] + game_user_money[game_result_winner])
			m = game_bet_user[game_result_winner] + game_user_money[game_result_winner];

		return m;
	}

	long get_loser_money(){

		return get_winner_money() - game_bet_user[game_result_winner];
	}

	void game_winlose_init(boolean check){		
		boolean flag1;  		
		flag1 = check;

		// check type
		if(flag1 == true){
			game_calc_winner(true);	// single win
			game_winlose_frame = 100;
		}else{		
			game_winlose_frame = 0;
		}		
	}

	// 베팅 처리함수
	void game_bet_process(int nBet){
		int i;
		int player_index;

		System.out.println("@game_bet_player = " + game_bet_player);
		System.out.println("@nBet = " + nBet);		
		System.out.println("@game_bet_current = " + game_bet_current);
		System.out.println("@game_bet_total = " + game_bet_total);

		// 본인 플레이 버튼 클릭시 bluetooth 사용자 전체에게 SEND(p)
		if(game_mode == 0){
			if(bluetooth_my_type == 0){
				if(game_bet_player == PLAYER_ME){
					for(i=1; i<5; i++){
						if( sutta.getState(bluetooth_player_connect_id[i]) == 3)
							send(bluetooth_player_connect_id[i], GAME_MSG_GAME_BET, Integer.toString(bluetooth_my_index) + "," + Integer.toString(nBet));						
					}					
				}else if(bluetooth_player_type[game_bet_player] == 9){
					for(i=1; i<5; i++){
						if( sutta.getState(bluetooth_player_connect_id[i]) == 3)
							send(bluetooth_player_connect_id[i], GAME_MSG_GAME_BET, Integer.toString(game_bet_player) + "," + Integer.toString(nBet));							
					}
				}
			}else if(bluetooth_my_type == 1 && game_bet_player == PLAYER_ME){
				send(bluetooth_player_connect_id[0], GAME_MSG_GAME_BET, Integer.toString(bluetooth_my_index) + "," + Integer.toString(nBet));				
			}			
		}

		// 이전 플레이어 인덱스(die 사용자는 건너뜀)
		if(game_bet_player == 0) player_index = 3;
		else player_index = game_bet_player - 1;		

		game_bet_current = 0;
		while(game_die[player_index] != 0){
			player_index--;
			if(player_index < 0) player_index = 3;				
		}

		game_bet_current = game_bet_user[player_index] - game_bet_user[game_bet_player];

		switch(nBet){
		case 0:
			game_bet_money = game_bet_base;
			break;
		case 1:		// check
			game_bet_check = true;
			game_bet_money = 0;
			break;
		case 2:		// call
			game_bet_money = game_bet_current;
			break;
		case 3:
			game_bet_money = game_bet_current * 3;										
			break;
		case 4:		// Half
			game_bet_money = game_bet_current;
			game_bet_money += (game_bet_total + game_bet_money) / 2;										
			break;
		case 5:
			game_bet_money = 0;
			break;	
		}

		if(game_bet_money > game_bet_current + game_user_money[game_bet_player]) game_bet_money = game_bet_current + game_user_money[game_bet_player];

		if(game_bet_money > 0) game_bet_setting(game_bet_money);

		// 현재 플레이어의 보유금액 차감(current_player_money - bet_money)
		game_user_money[game_bet_player] -= game_bet_money;
		if(game_user_money[game_bet_player] < 0){			
			game_minuse_money[game_bet_player] += (game_user_money[game_bet_player])*(-1);
			game_user_money[game_bet_player] = 0;
		}				

		game_bet_ani = nBet;
		game_bet_frame = 0;

		System.out.println("@bet money = " + game_bet_money);
		System.out.println("@game_user_money = " + game_user_money[game_bet_player]);
		System.out.println("@game_minuse_money = " + game_minuse_money[game_bet_player]);
		System.out.println("@game_bet_user = " + game_bet_user[game_bet_player]);
	}	

	void game_calc_winner(boolean die){					// calc single win & result total money	

		if(die == true){
			int i = 0;

			game_result_type = 3;
			for(i=0; i<4; i++){
				if(game_die[i] == 0){
					game_result_winner = i;								
					break;
				}
			}		

			game_result_bonus = 0;
		}else if(game_card_index == 2){			
			int cardOrderList[] = new int[4];
			int winOrder = 0;
			int resultCount = 0;
			int cOrder;

			// 초기화
			for(int k = 0; k < 4; k++){
				cardOrderList[k] = -1;
			}			

			// 카드 순서 체크에 따른 승자 처리
			for(int k = 0; k < 4; k++){
				// die 사용자 제외
				if(game_die[k] != 0){
					continue;				
				}

				//sutta player
				{
					cOrder = get_player_order(k); 
					if (is_order_win(cOrder, winOrder)){
						cardOrderList[0] = k;
						winOrder = cOrder;
						resultCount = 1;
					}else if(cOrder == winOrder){
						cardOrderList[resultCount] = k;
						resultCount++;
					}				
				}
			}

			for(int k = 0; k < 4; k++){
				if(cardOrderList[k] != -1)
					gresult_winner[k] = cardOrderList[k];
				else
					gresult_winner[k] = -1;				
			}

			// 다시판 체크
			if(resultCount > 1){
				for(int k = 0; k < 4; k++){
					System.out.println("gresult_winner[" + k + "] = " + gresult_winner[k]);
				}
			}

			// 다시판 처리
			if((game_mission_type != 3) && (winOrder == 30 || winOrder == 31)){
				game_result_type = 0;
			}else if(resultCount > 1){										// 무승부 이벤트
				game_result_type = 1;
			}else{															// 일반적 승자 처리
				game_result_type = 2;
				game_result_winner = cardOrderList[0];				

				// 보너스 금액 처리
				if(winOrder == 29){
					game_result_bonus = game_bet_total / 10;
					if(game_result_bonus < 20) game_result_bonus = 20;
				}					
				else if(winOrder != 27 && winOrder != 28){
					if(winOrder >= 17 && winOrder <= 26 &&
							(get_player_order(cardOrderList[0]) < 17 || get_player_order(cardOrderList[0]) > 32)){
						game_result_bonus = game_bet_total / 100;					
						if(game_result_bonus < 5) game_result_bonus = 5;
					}else{
						game_result_bonus = 0;
					}
				}
				else{
					game_result_bonus = game_bet_total / 20;
					if(game_result_bonus < 10) game_result_bonus = 10;
				}

				game_result_bonus = 0;								
			}			
		}

		if(game_result_type == 0 || game_result_type == 1){		
			game_status = 5;
			game_result_init();
			game_result_popup = false;			
			playSE(26);	// draw
		}
	}	

	void send_result_check(int i, long my){			
		int c = 0;
		int k;

		bluetooth_player_check_1[i] = true;

		game_user_money[i] = my;

		for(k=0; k<4; k++){			
			if(bluetooth_player_check_1[k] == true) c++;
		}								

		if( c >= 4){
			String sval;

			//결과 정산 SEND
			if(game_result_type == 0 || game_result_type == 1)	sval = "1,";		// draw
			else sval = "2,";														// win

			// 타겟 플레이어 인덱스
			sval += game_result_winner + ",";

			// 사용자 머니정산
			for(k=0; k < 4; k++){
				if(game_user_money[k] <= 0 && (bluetooth_player_type[k] == 9 || bluetooth_player_type[k] == 2) ){					
					game_user_money[k] = game_bet_base * 500;
					game_user_money[k] = 0;
				}
				sval += game_user_money[k] + ",";
			}

			for( int j=1; j<5; j++){
				if( sutta.getState(bluetooth_player_connect_id[j]) == 3)
					send(bluetooth_player_connect_id[j], GAME_MSG_GAME_RESULT_MONEY_INFO, sval);
			}

			for(k=0; k<5; k++) bluetooth_player_check[k] = false;			
		}
	}

	void send_result_set(int result_type, int idx, int[] my){
		int i;

		for(i=0; i<4; i++)
			game_user_money[i] = my[i];

	}	

	void game_result_init(){	
		int i;

		if(game_result == null){
			game_result = new Bitmap[15];

			// 연속된 리소스 ID 9개
			for(i=0;i< 9; i++) game_result[i] = gameRes.loadImage(2130837909 + i);

			game_result[ 9] = gameRes.loadImage(R.drawable.main_ui33);
			game_result[10] = gameRes.loadImage(R.drawable.main_ui34);

			// RESULT POPUP
			game_result[11] = gameRes.loadImage(R.drawable.popup2);

			game_result[12] = gameRes.loadImage(R.drawable.shop_25);

			game_result[13] = gameRes.loadImage(R.drawable.menu_rank_17);
			game_result[14] = gameRes.loadImage(R.drawable.menu_rank_18);
		}			

		// 싱크 체크 변수 초기화
		for(i=0; i<5; i++) { 
			bluetooth_player_check[i] = false;
			bluetooth_player_check_1[i] = false;
		}		

		if(game_result_type == 0 || game_result_type == 1 || game_result_type == 4 ||
				game_result_type ==5 || game_result_type ==6){
			if(game_result_type == 4) game_user_money[PLAYER_ME] += (game_bet_user[PLAYER_ME] - game_minuse_money[PLAYER_ME]);			
			user_draw++;
		}else{
			if(game_item_use && game_item_use_idx == 2){
				// 승자의 보유금액 증가처리
				game_user_money[game_result_winner] += (game_bet_total - game_minuse_money[0] - game_minuse_money[1] - game_minuse_money[2] - game_minuse_money[3] + game_result_bonus) * get_mission_bonus() * 	2;
				if((game_user_money[game_result_winner] > max_money || 
						game_user_money[game_result_winner] < 0) && (game_bet_total > 0))
					game_user_money[game_result_winner] = max_money;				
			}else{
				// 승자의 보유금액 증가처리
				game_user_money[game_result_winner] += (game_bet_total - game_minuse_money[0] - game_minuse_money[1] - game_minuse_money[2] - game_minuse_money[3] + game_result_bonus) * get_mission_bonus();
				if((game_user_money[game_result_winner] > max_money || 
						game_user_money[game_result_winner] < 0) && (game_bet_total > 0))
					game_user_money[game_result_winner] = max_money;				
			}

			// 본인의 win/counter 변경처리
			game_player_first = game_result_winner;					
			if(game_result_winner == PLAYER_ME){
				user_win++;

			}else{				
				user_lose++;
			}

			// 모든 플레이어에 결과 정보 및 금액 정산 SEND
			if(game_mode == 0){							
				if(bluetooth_player_type[4] != 4 || bluetooth_my_type != 2) {
					if(bluetooth_my_type != 0){			//Client only send		
						send(bluetooth_player_connect_id[0], GAME_MSG_GAME_RESULT_MY_MONEY, Integer.toString(PLAYER_ME)+ "," + game_user_money[PLAYER_ME]);
					}else{								// Server only calc
						bluetooth_player_check_1[PLAYER_ME] = true;
						for(i=0; i<4; i++)
							if(bluetooth_player_type[i] == 9 || bluetooth_player_type[i] == 2)
								bluetooth_player_check_1[i] = true;			
					}
				}
			}				
		}

		// 정산후 세이브		
		savedata(mContext);

		game_result_frame = 0; 
		bluetooth_result_out = false;
		result_nomeny_item = false;
		popup_idx = 0;
		setup_go_check_server = false;
		setup_go_check_client = false;
	}

	void game_menu_popup(){
		game_menu = true;
		game_menu_page = 0;
	}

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
										change_phase(MAIN_PHASE_SETUP);
										bluetooth_moeny_check = false;
										return;
									}

									game_new_remote();
									game_receive_start(0);
								}
								else
								{
									game_new_remote();
									send(bluetooth_player_connect_id[0], GAME_MSG_START, ""+bluetooth_my_index);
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
								send(bluetooth_player_connect_id[0], GAME_MSG_START_REGMAE, ""+bluetooth_my_index);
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
							change_phase(MAIN_PHASE_NOMONEY);
						}
						else
						{
							if( game_mode == 0 )
							{
								sutta.stopBluetooth();
								change_phase(MAIN_PHASE_BLUETOOTH);
							}
							else
							{
								change_phase(MAIN_PHASE_MAIN);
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
										send( bluetooth_player_connect_id[0], GAME_MSG_SET_FIRST, "0,"+bluetooth_my_index+","+i );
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
										send( bluetooth_player_connect_id[0], GAME_MSG_ITEM_USE, bluetooth_my_index+",1");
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
									send( bluetooth_player_connect_id[0], GAME_MSG_ITEM_USE, bluetooth_my_index+",0");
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
									send( bluetooth_player_connect_id[0], GAME_MSG_ITEM_USE, bluetooth_my_index+",3");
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
														send(bluetooth_player_connect_id[0], GAME_MSG_USE_ITEM_MONEYGET_CLEINT, 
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
						send( bluetooth_player_connect_id[i], GAME_MSG_BET_GO, ""+bluetooth_my_index );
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

	public void game_draw() {

		item_key_tick++;

		game_draw_background();

		if (game_status == 9 || game_status == 16 || game_status == 17) {

			gameGraphics.setColor(0, 0, 0);
			gameGraphics.fillRectAlpha(0, 164, 480, 369, 128);

			if (game_first == null) {
				game_first = new Bitmap[10];
				for (int i = 0; i < game_first.length; i++) {
					game_first[i] = gameRes.loadImage(R.drawable.first_ui0 + i);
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
								GAME_MSG_READY_FIRST,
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
											.loadImage(R.drawable.gametip00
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
											.loadImage(R.drawable.setting00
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
										GAME_MSG_START,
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
										game_check_card[0] = gameRes.loadImage(R.drawable.game_bcard_00 + game_player_deck[PLAYER_ME][0].card);
										game_check_card[1] = gameRes.loadImage( R.drawable.game_bcard_00 + game_player_deck[PLAYER_ME][1].card);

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
											game_check_card[0] = gameRes.loadImage(R.drawable.game_bcard_00 + game_player_deck[PLAYER_ME][0].card);
											game_check_card[1] = gameRes.loadImage(R.drawable.game_bcard_00 + game_player_deck[PLAYER_ME][1].card);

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
															GAME_MSG_OPENCARD_CHECK,bluetooth_my_index+",");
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
													send(bluetooth_player_connect_id[0],GAME_MSG_BET_READY, ""+ bluetooth_my_index);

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
										game_check_card[0] = gameRes.loadImage(R.drawable.game_bcard_00 + game_player_deck[PLAYER_ME][0].card);
										game_check_card[1] = gameRes.loadImage(R.drawable.game_bcard_00 + game_player_deck[PLAYER_ME][1].card);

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
														GAME_MSG_OPENCARD_CHECK,bluetooth_my_index+",");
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
												send(bluetooth_player_connect_id[0], GAME_MSG_BET_READY, ""+ bluetooth_my_index);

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
									change_phase(MAIN_PHASE_BLUETOOTH);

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
								change_phase(MAIN_PHASE_BLUETOOTH);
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
											GAME_MSG_START_REGMAE,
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
												GAME_MSG_START,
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
												GAME_MSG_START_REGMAE,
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
										int tCard_idx = l;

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

									int tCard_idx = l;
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
								sutta.connect("http://results.example/cms/__api/request.jsp?mode=REQUEST_EVENT_INFORM_REG&gameidx="+rGameid+"&gmode="+rMode+"&nickname="+Uri.encode(rWinNickName)+"&udid="+rUid+"&score=" + rScore + "&amount=" + rMoney);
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
							send(bluetooth_player_connect_id[0],GAME_MSG_BET_ANI_COMP_CHECK, bluetooth_my_index + "");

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
										GAME_MSG_OPENCARD_CHECK,bluetooth_my_index+",");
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
					game_mission = gameRes.loadImage(R.drawable.mission0 + game_mission_type);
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

						send(bluetooth_player_connect_id[0], GAME_MSG_BET_READY, ""+ bluetooth_my_index);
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

	public void card_open_check(int pidx) {
		bluetooth_player_check_twopae[pidx]=true;
		int checkCount=0;
		for(int i=0;i<5;i++) if(bluetooth_player_check_twopae[i]) checkCount++;
		System.out.println("bluetooth_room_player_count = "+bluetooth_room_player_count+", checkCount = "+checkCount);
		// Ready once every seated player has checked, counting slot 4 as well when its type is not
		// -1. Slots 0 to 4 are always scanned, so the check array needs at least 5 entries.
		if(checkCount>=bluetooth_room_player_count+(bluetooth_player_type[4]!=-1?1:0)){ // 카드 체크 완료
			// Past this point the check flags stay set but nothing is sent, so the completion step
			// runs only while game_status is 15.
			if(game_status!=15) return;
			for(int i=1;i<5;i++) {
				// Slot 0 is never messaged. Only connections in state 3 get message 30.
				if(sutta.getState(bluetooth_player_connect_id[i])==3)
					send(bluetooth_player_connect_id[i],GAME_MSG_OPENCARD_COMPLETE,"");
			}
			cardcheck_complete=true;
			cardcheck_complete_timer=0;
		}
	}

	public void card_open_complete(){
		cardcheck_complete=true;
		cardcheck_complete_timer=0;
	}

	public void Send_itemUse_Info(int pidx,int item_id){
		// Peers get "pidx,item_id" before the local item animation starts.
		for(int i=1;i<5;i++) {
			if(sutta.getState(bluetooth_player_connect_id[i])==3)
				send(bluetooth_player_connect_id[i],GAME_MSG_ITEM_ALL_PLAY,""+pidx+","+item_id);
		}
		ItemUse_Process(pidx,item_id);
	}

	public void ItemUse_Process(int idx,int item_id){
		game_item_page=0;
		game_item=false;
		game_item_process=true;
		game_item_process_frame=0;
		game_item_index=item_id;
		game_item_use_player=idx;
		turn_check_complete_next=true;
	}

	public void load_order_effect() {
		int i;
		game_myorder_type=get_player_order(PLAYER_ME);	// 내 플레이어 연출 타입

		switch(game_myorder_type) {
		case 1:
			case 10:
		case 2: case 3: case 4: case 5:
		case 6: case 7: case 8: case 9:
			game_myorder_effect=new Bitmap[3];
			game_myorder_effect[0]=gameRes.loadImage(R.drawable.effnb_0);
			if(game_myorder_type==1) game_myorder_effect[1]=gameRes.loadImage(R.drawable.effnb_1);
			else if(game_myorder_type==10) game_myorder_effect[1]=gameRes.loadImage(R.drawable.effnb_3);
			else {
				game_myorder_effect[1]=gameRes.loadImage(R.drawable.effnb_2);
				// The offset arithmetic here and below relies on these drawable ids being
				// consecutive.
				game_myorder_effect[2]=gameRes.loadImage(R.drawable.effn_0+game_myorder_type-2);
			}
			break;
			case 11: case 12: case 13: case 14: case 15: case 16: {
				// pairs of (first image offset, image count) per order type
				int idx[]={12,3,9,3,9,3,5,4,4,1,2,2};
				game_myorder_effect=new Bitmap[6];
				if(game_myorder_type>12) game_myorder_effect[0]=gameRes.loadImage(R.drawable.effmd_00);
				else game_myorder_effect[0]=gameRes.loadImage(R.drawable.effmd_01);
				// t runs 0 to 5 for types 11 to 16. Slots not filled by the loop stay null, and
				// the last slot always holds the closing image.
				int t=game_myorder_type-11;
				for(i=0;i<idx[t*2+1];i++)
					game_myorder_effect[i+1]=gameRes.loadImage(R.drawable.effmd_00+idx[t*2]+i);
				game_myorder_effect[game_myorder_effect.length-1]=gameRes.loadImage(R.drawable.effmdt_0+game_myorder_type-11);
			} break;
		case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 26:
			game_myorder_effect=new Bitmap[5];
			for(i=0;i<game_myorder_effect.length-1;i++) game_myorder_effect[i]=gameRes.loadImage(R.drawable.effdu_00+i);
			game_myorder_effect[game_myorder_effect.length-1]=gameRes.loadImage(R.drawable.effdu_04+game_myorder_type-17);
			break;
		case 27: case 28:
			game_myorder_effect=new Bitmap[4];
			for(i=0;i<game_myorder_effect.length;i++) game_myorder_effect[i]=gameRes.loadImage(R.drawable.eff18_0+i);
			break;
		case 29:
			game_myorder_effect=new Bitmap[5];
			for(i=0;i<game_myorder_effect.length;i++) game_myorder_effect[i]=gameRes.loadImage(R.drawable.eff38_0+i);
			break;
		case 30: case 31:
			game_myorder_effect=new Bitmap[6];
			game_myorder_effect[0]=gameRes.loadImage(R.drawable.effmd_01);
			for(i=0;i<4;i++) game_myorder_effect[i+1]=gameRes.loadImage(R.drawable.effmd_05+i);
			game_myorder_effect[5]=gameRes.loadImage(R.drawable.effsp_0);
			break;
		case 32:
			game_myorder_effect=new Bitmap[3];
			for(i=0;i<game_myorder_effect.length;i++) game_myorder_effect[i]=gameRes.loadImage(R.drawable.effsp_1+i);
			break;
		case 33:
			game_myorder_effect=new Bitmap[5];
			for(i=0;i<game_myorder_effect.length;i++) game_myorder_effect[i]=gameRes.loadImage(R.drawable.effsp_4+i);
			break;

		}
	}

	/**
	 * money is in thousands of won. Example: 1234567 gives 12억3456만7000원.
	 */
	String money2str(long money)
	{
		String str="";

		if(money>=1000000000)
		{
			str+=Long.toString(money/1000000000);
			str+="조";
			money=money%1000000000;			
		}
		if(money>=100000)
		{
			str+=Long.toString(money/100000);
			str+="억";
			money=money%100000;			
		}
		if(money>=10)
		{
			str+=Long.toString(money/10);
			str+="만";
			money=money%10;			
		}
		if(money>0)
		{
			str+=Long.toString(money*1000);
		}
		// Zero or negative input prints as 0원.
		if(str.length()==0) str="0";
		str+="원";

		return str;
	}

	String money2str(long money,int len)
	{
		// The appended "000" turns thousands into won. Longer results are clamped to len nines.
		String Str=Long.toString(money);
		Str+="000";
		String new_str="";
		String result_str="";

		int i;

		if(Str.length()>len) 
		{
			Str="";
			for(i=0;i<len;i++) Str+="9";
		}
		for(i=0;i<len;i++) if(i>Str.length()) new_str+="0";
		new_str+=Str;
		int count=1;
		for(i=0;i<len-1;i++)		
		{
			if(count==3)
			{
				if(i==len-2)
				{
					result_str+=new_str.substring(i,i+1);
				}
				else result_str+=new_str.substring(i,i+1)+",";
				count=0;
			}
			else result_str+=new_str.substring(i,i+1);
			count++;					
		}

		return result_str;
	}

	void playVib(int ms)
	{
		Vibrator vibrator = (Vibrator)mContext.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(ms);	
	}

	void playBGM(int id, boolean loop) {
		// Calling again with the id already playing does not restart it.
		if (option_bgm && !Sound.isPlaying(id)) {
			Sound.stopBGM();
			Sound.createBGM(id);
			Sound.playBGM(loop);
		}
	}

	void playBGM(int id) {
		if (option_bgm && !Sound.isPlaying(id)) {
			Sound.stopBGM();
			Sound.createBGM(id);
			Sound.playBGM(true);
		}
	}

	void playSE(int id) {
		if (option_se) Sound.soundPlay(se_pool[id],0);
	}

	public void ranking_close() {
		main_status = 0;
	}

	public void Information_close() {
		information=true;
		this.savedata(mContext);
	}

	public void intro_close() {
		change_phase(MAIN_PHASE_TITLE);
	}

	public void tstore_close() {
		if(buy_item_type==0)
			popup_idx=9;
		if(buy_item_type==1)
			popup_idx=10;
		if(buy_item_type==2)
			popup_idx=15;
		if(buy_item_type==3)
			popup_idx=2;
		if(buy_item_type==4)
			gallery_state=5;
		System.out.println("-buy_item_type="+buy_item_type);
		System.out.println("-popup_idx="+popup_idx);
	}

	public void tstore_cancle() {
	}

	/**
	 * Counts non-overlapping matches, so "aaaa" with "aa" gives 2. Null input gives 0.
	 */
	public int substr_count(String source, String substring)
	{
		int score = 0;

		String temp = source;

		if(source == null || substring == null) return score;

		while(temp.indexOf(substring) > -1)
		{
			score ++;

			int idx = temp.indexOf(substring);
			temp = temp.substring(idx + substring.length(), temp.length());
		}
		return score;
	}

	class betMoney
	{
		public int type;
		public double angle;
		public int x,y;
		public int x2,y2;
		public betMoney()
		{
		}
		/**
		 * Only type, angle and the target x2/y2 are copied, so x and y start at 0.
		 */
		public betMoney(betMoney o)
		{
			type=o.type;
			angle=o.angle;
			x2=o.x2;y2=o.y2;
		}
		/**
		 * Any bet other than 1, 5, 10 or 50 leaves every field at its default.
		 */
		public betMoney(int bet) {
			int[] money = {1, 5, 10, 50};
			for(int i = 0; i < money.length; i++) {
				if(bet == money[i]) {
					type = i;
					// For a non-negative get_rand, angle falls in [0, π), x2 in 75..304 and y2 in
					// 240..384.
					angle = (get_rand()%100)*Math.PI/100.0;
					x2 = get_rand()%230+75;
					y2 = get_rand()%145+240;
					break;
				}
			}
		}
		public void set(int player,int idx,int type)
		{
			this.type=type;
			angle=(get_rand()%100)*Math.PI/100.0;
			// Seats are placed relative to PLAYER_ME around four positions. idx 0 to 4 picks one
			// (x, y) pair. A player that matches no seat keeps its old x and y.
			if(player==PLAYER_ME)
			{
				int[] px={219,404,172,400,284,399,202,397,242,399};
				x=px[idx*2];y=px[idx*2+1];
			} else {
				if(player==(PLAYER_ME+2)%4)
				{
					int[] px={190,157,137,162,248,164,170,164,218,161};
					x=px[idx*2];y=px[idx*2+1];
				} else if(player==(PLAYER_ME+1)%4)
				{
					int[] px={375,240,371,265,373,305,378,282,372,330};
					x=px[idx*2];y=px[idx*2+1];
				} else if(player==(PLAYER_ME+3)%4)
				{
					int[] px={87,240,80,265,82,305,85,282,83,330};
					x=px[idx*2];y=px[idx*2+1];
				}
			}
			x2=get_rand()%230+75;
			y2=get_rand()%145+240;
		}
	}

	//--------------------------------------

}
