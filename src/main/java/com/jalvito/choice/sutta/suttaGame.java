package com.jalvito.choice.sutta;

import android.content.Context;
import android.graphics.Bitmap;
import java.util.Vector;

public class suttaGame {

	class gameDeck {
		boolean hide = true;
		boolean exist = false;
		/**
		 * Starts at 255 with exist false. Both setters overwrite card and set exist, so card holds
		 * a dealt value only once exist is true.
		 */
		int card = 255;
		boolean visible = true;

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

	class suttaButton {
		int x, y;
		int ani;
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
	/**
	 * Static, so the value is shared across all instances.
	 */
	public static String ad_url;
	public static String ad_type;
	static boolean information = false;

	static boolean bUpdateMark = false;

	/**
	 * Static, so this value and the other user_ counters are shared by every suttaGame instance,
	 * not held per game.
	 */
	static long user_money;
	/**
	 * This literal is above Integer.MAX_VALUE, so it only compiles with the long suffix. It is
	 * 9,999,999,999 times ten.
	 */
	static long max_money = 99999999990l;
	static int user_nomoney;
	static int user_win;
	static int user_lose;
	static int user_draw;
	static int user_point;
	static int user_today_getmoney;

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

	boolean MainMenuNetCheck;

	String updateText;
	String updtaeURL;

	String noticeTitle;
	String noticeText;

	// touch
	int nxTouch, nyTouch;

	boolean touchScreen_press = false;
	boolean regame_itemuse_check = false;

	int indexTouch;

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
	int[] user_item = new int[6];

	/**
	 * The gallery arrays are all 100 long and share one index range, 0 to 99.
	 */
	int[] user_gallery_list_id = new int[100];
	int[] user_gallery_list_state = new int[100];
	int[] user_gallery_list_price = new int[100];
	String[] user_gallery_name = new String[100];
	String[] user_gallery_g_url = new String[100];
	String[] user_gallery_d_url = new String[100];
	String[] user_gallery_chargecode = new String[100];
	/**
	 * The dealer arrays match the gallery arrays at 100 entries each, indexes 0 to 99.
	 */
	int[] user_dealer_list_id = new int[100];
	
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
	boolean result_nomeny_item;
	boolean bluetooth_nomoney;
	boolean setup_go_check_server;
	boolean setup_go_check_client;

	boolean option_mission_fail;
	long setup_base_time;

	// bluetooth

	int bluetooth_my_type;
	int bluetooth_my_index;
	int bluetooth_mission;

	boolean bluetooth_lost_connect;
	boolean bluetooth_moeny_check;
	int bluetooth_room_player_count;
	int[] bluetooth_play_real_index = null;

	// setup

	int user_gallery_count;
	int user_dealer_count;

	boolean gameshop_release;

	// game
	int game_deck_index;
	int game_card_index;
	int game_player_first;
	int lost_user_idx;
	boolean gamemenu_release;
	int game_status;
	int game_regame_State;
	long[] game_bet_user;
	/**
	 * Starts at -1 rather than the int default of 0.
	 */
	int game_target_bet = -1;
	int[] game_first_card;
	int game_first_get;
	/**
	 * Blank finals. Every constructor must assign each of them exactly once, and they cannot
	 * change afterwards.
	 */
	final int game_player_count;
	final int game_player_deck_size;

	/**
	 * Blank final, so the array reference is fixed once a constructor assigns it, although its
	 * elements can still change.
	 */
	final String[] game_order_str;

	Context mContext;
	String Phone_Model;

	int nwScreen;
	int nhScreen;
	int netWorkState;

	int main_phase;
	int main_phase_next;
	int main_status;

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
	Bitmap[] notice_img = null;
	Bitmap[] setting_ui = null;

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
	Bitmap[][] game_buttons = null;
	Bitmap[] game_bet = null;
	Bitmap[] game_money = null;

	Bitmap[] game_ui = null;
	Bitmap[] game_result = null;
	Bitmap[] game_first = null;
	Bitmap mark = null;
	Bitmap mark2 = null;
	Bitmap game_back;
	int PLAYER_ME;
	Bitmap game_bet_floar;
	Bitmap game_mission = null;
	Bitmap game_user_info = null;

	int game_result_type;
	boolean game_result_popup;

	suttaButton[] updown_button = null;
	Bitmap[] ranking_ui = null;

	Bitmap[] nomoney_ui = null;

	Bitmap[] bluetooth_ui = null;

	boolean bluetooth_server = false;
	boolean bluetooth_owner = false;

	boolean bluetooth_nomoney_check;

	suttaButton[] bluetooth_buttons = null;

	int logo_frame;
	int title_frame;
	int ranking_frame;
	int main_frame;

	int room_msg_idx;

	// deck
	int[] game_deck;
	int[][] game_deck_pos;
	gameDeck[][] game_player_deck;

	/**
	 * Blank final, assigned once per constructor, like the other final game sizes.
	 */
	final int game_split_decks;

	int game_first_frame;
	// 카드 나누기 애니 프레임.
	final int game_split_frame_max;

	/**
	 * Blank finals, assigned once per constructor.
	 */
	final int game_check_move;
	final int game_check_open;
	int game_check_pos;

	// 베이스로 한 bet
	int game_bet_base;

	// B 베팅하라대는 메세지....
	boolean game_bet_enable = false;
	boolean game_bet_check;

	Bitmap[] dealler_player = null;

	// 판꿀때 액션..
	int game_bet_ani;
	int game_bet_frame;

	// myorder..
	Bitmap[] game_myorder_effect = null;

	// 결과 보이는 프레임
	int game_result_frame;

	// 카드 쉐어 애니 프레임.
	int game_split_frame;

	long game_rand_seed = 0;

	// 최대 베팅 횟수에 따라서 증가 하다.
	int game_bet_turn;

	long game_bet_current;
	long game_bet_total;

	// bet move
	int game_bet_player;

	long player_bet_show;

	Bitmap[] game_check_card;

	betMoney game_bet_move_money[];

	// ---------------------------------------------------------------------------------
	// BLUE TOOTH 통신.
	// ---------------------------------------------------------------------------------

	boolean setup_waiting;

	boolean[] bluetooth_player_check = null;
	boolean[] bluetooth_player_check_1 = null;
	boolean[] bluetooth_player_check_2 = null;
	boolean[] bluetooth_player_check_twopae = null;
	boolean[] bluetooth_player_check_ani = null;
	int[] bluetooth_player_type = null;
	int bluetooth_first_card_state;

	boolean bluetooth_result_out = false;
	boolean regame_start = false;

	int[] game_die = null;

	long[] game_user_money = null;
	int[] game_minuse_money;
	long[] get_real_money;

	boolean money_check_setup = false;

	String[] bluetooth_player_id = null;
	int[] bluetooth_player_connect_id = null;

	int game_nagari_item_card_idx;
	int[] game_first_sel;

	boolean cardcheck_complete;
	int cardcheck_complete_timer;

	int game_open_speed;

	int turn_check_frame;
	int game_check_frame;
	boolean turn_check_complete_next;
	long game_bet_money;
	int game_split_num;
	int dealler_ani_timer;
	int dealler_ani_type;
	int game_split_work;
	int game_split_target;
	boolean bluetooth_ready_check;
	// 게임 알림
	int gametip_page;

	boolean start_chrk = false;
	long start_Time;

	boolean play_all_go;
	int play_all_go_timer;
	int setfirst_delay_time;

	// Item Process
	boolean game_item_process;
	int game_item_process_frame;
	boolean game_start;

	int[] gresult_winner;
	int game_result_winner;
	int game_mission_type;
	int game_mission_frame;
	int game_myorder_frame;
	int game_myorder_type;

	long game_result_bonus;
	int game_winlose_frame;

	boolean game_regame_flag;
	boolean game_item_shop;
	boolean game_item_shop_touch;
	int game_item_page;

	int item_card_index;

	int bluetooth_roommax;

	/**
	 * Set explicitly because MODE_BLUETOOTH is 0, so a field left at its default int value would
	 * read as Bluetooth mode rather than single play.
	 */
	int game_mode = MODE_SINGLE;

	boolean game_menu;
	int game_menu_page;
	Bitmap[] game_menu_img = null;
	Bitmap[] game_item_img = null;
	suttaButton[] game_menu_buttons;
	boolean game_item;
	int game_item_index;
	boolean game_item_use;
	int game_item_use_player;
	int game_item_use_idx;

	boolean game_check_active;
	int game_check_base_y;
	suttaButton[] game_bet_buttons;
	/**
	 * Vector synchronizes each single call, but iterating over it while another thread changes it
	 * still needs outside locking.
	 */
	Vector<betMoney> game_bet_floar_money;

	long rand_seed;
	long rand_seed2;

	int todayymmdd;
	int todayCount;
	boolean todayEnd;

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
	 * static final only fixes the array reference. Both elements, at indexes 0 and 1, can still be
	 * overwritten at run time.
	 */
	static final int game_bet_max_turn[] = { 2, 5 };

}
