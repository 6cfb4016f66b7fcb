package com.jalvito.choice.sutta;

import android.content.Context;
import android.graphics.Bitmap;

public class suttaGame {
	
	//============================< variable >=================================
	
	static int user_win;
	static int user_lose;
	static int user_draw;
	
	static long max_money = 99999999990L;
	
	// @상태 변수
	int game_status;					// 현재 게임 스테이트
	int game_mode = 1;					// 게임모드. 0=온라인 1=로컬
	int game_die[];						// 각 사용자들의 Die상태 저장변수
			
	int game_mission_type; 				// 게임 모드. (ex> 싱글모드, 멀티모드)
	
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


	int bluetooth_my_type;							// @server&client mode 0=server 1=client
	int bluetooth_my_index;							// @server&client mode 자신의 인덱스
	int[] bluetooth_player_type = null;				// @server&client mode 각 플레이어의 타입 저장
	boolean[] bluetooth_player_check = null;		// @server&client mode 싱크체크
	boolean[] bluetooth_player_check_1 = null;		// @server&client mode 싱크체크. 결과용	
	int[] bluetooth_player_connect_id = null;		// @server mode 인덱스별 connect_id 저장변수 
	boolean bluetooth_result_out = false;

	int game_card_index; 				// 현재 카드 인덱스
	boolean setup_go_check_server;		// @server&client mode 서버체크용 변수
	boolean setup_go_check_client;		// @server&client mode 클라체크용 변수
	
	// 베팅 변수
	long[] game_bet_user;					// 현재 각 유저들의 베팅금액 합계
	int game_bet_player;					// 베팅 플레이어 인덱스
	long game_bet_current;					// 현제 베팅해야할 금액
	long game_bet_money;					// 베팅 금액
	int game_bet_ani;						// 베팅버튼 ani용 인덱스
	long game_bet_total;					// 베팅된 전체 금액
	int game_bet_frame;						// 베팅 버튼 ani용 프레임
	int[] game_minuse_money;				// 각 유저별 마이너스 머니 누적
	long[] game_user_money;					// 각 유저들의 현재 보유 금액
	boolean game_bet_check;					// 베팅 결과 에니용
	int game_bet_base;						// 기본 베팅 금액
	long game_result_bonus;					// 겜블 결과. 보너스 금액
	
	// 결과 변수
	boolean game_result_popup;				// 결과 팝업창 출력 플레그
	int popup_idx;
	boolean result_nomeny_item;				// 결과용 아이템
	
	Context mContext;
	
	int PLAYER_ME;							// 베팅 처리용(본인은 항상 고정)
	
	// result 결과용
	Bitmap[] game_result = null;
	
	int game_result_type;			// 결과 유형
	int game_result_winner;			// 결과. 승리 플레이어
	int game_result_frame;			// 결과. aniframe
	boolean game_item_use;			// 결과. 아이템 사용 플레그
	int game_item_use_idx;			// 결과. 아이템 사용 인덱스
	boolean game_menu;				// 결과. 메뉴 팝업 플레그
	int game_menu_page;				// 결과. 메뉴 페이지 변수
	int game_player_first;			// 결과. 선 변경
	
	int[] gresult_winner;
	
	int game_winlose_frame;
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
							send(bluetooth_player_connect_id[i], 5, Integer.toString(bluetooth_my_index) + "," + Integer.toString(nBet));						
					}					
				}else if(bluetooth_player_type[game_bet_player] == 9){
					for(i=1; i<5; i++){
						if( sutta.getState(bluetooth_player_connect_id[i]) == 3)
							send(bluetooth_player_connect_id[i], 5, Integer.toString(game_bet_player) + "," + Integer.toString(nBet));							
					}
				}
			}else if(bluetooth_my_type == 1 && game_bet_player == PLAYER_ME){
				send(bluetooth_player_connect_id[0], 5, Integer.toString(bluetooth_my_index) + "," + Integer.toString(nBet));				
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
	
	void send_result_check(int i, int my){			
		int c = 0;
		int k;
		
		bluetooth_player_check_1[i] = true;
		
		game_user_money[i] = (long)my;
		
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
					send(bluetooth_player_connect_id[j], 25, sval);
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
						send(bluetooth_player_connect_id[0], 24, Integer.toString(PLAYER_ME)+ "," + game_user_money[PLAYER_ME]);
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
}
