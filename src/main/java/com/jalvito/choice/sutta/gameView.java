/*
 * Runs the sutta game on this surface. A worker thread locks the canvas, calls game.update while
 * holding the surface holder's lock, and posts the frame; it is paced by the game's frame time and
 * idles while isPause is set. Touches reach the game under the same lock, so input never lands
 * mid-frame. Incoming code:extra text messages are split and dispatched to game methods. The
 * constructor builds the thread and the game and takes a wake lock; surfaceCreated starts the
 * thread, and surfaceDestroyed stops and joins it before the surface goes away.
 */
package com.jalvito.choice.sutta;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class gameView extends SurfaceView implements SurfaceHolder.Callback {
	class gameViewThread extends Thread {
		/**
		 * Volatile so a change made on the UI thread by surfaceCreated or surfaceDestroyed is seen
		 * by the loop without extra locking.
		 */
		private volatile boolean isRun = false;
		SurfaceHolder mHolder;

		public gameViewThread(SurfaceHolder holder, Context context,
				Handler handler) {
			mHolder = holder;
			gameRes.setRes(context.getResources());
		}

		public void touchEvent(MotionEvent event) {
			// Holding the holder's monitor makes each pointer callback wait for any game.update in
			// progress, and the other way round.
			synchronized (mHolder) {
				// Any other action value, such as a cancel or a secondary-pointer event carrying
				// an index, matches no case and is dropped; coordinates are truncated to whole
				// pixels.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					game.pointer_press((int)event.getX(), (int)event.getY());
					break;
				case MotionEvent.ACTION_UP:
					game.pointer_release((int)event.getX(), (int)event.getY());
					break;
				case MotionEvent.ACTION_MOVE:
					game.pointer_move((int)event.getX(), (int)event.getY());
					break;
				}
			}
		}

		public void setRunning(boolean b) {
			isRun = b;
		}

		public void initialize() {
			// The game is kept in the outer view's field, so a replacement thread made in
			// surfaceCreated reuses this same game and its state.
			game = new suttaGame(mContext);
		}

		@Override
		public void run() {
			Canvas c = null;
			long oldTime = System.currentTimeMillis();

			while (isRun) {
				long newTime = System.currentTimeMillis();
				if(isPause) {
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Keeping oldTime current during the pause makes the first frame after
					// resuming wait a normal interval instead of firing at once.
					oldTime = newTime;
					continue;	
				}				

				// A frame is drawn only once strictly more than getFrameTime() ms have passed.
				// With a frame time of 33 and a draw at t=1000, the next draw happens at the first
				// 10 ms poll after t=1033.
				if (newTime > oldTime + game.getFrameTime()) {
					try {
						c = mHolder.lockCanvas(null);
						synchronized (mHolder) {
							game.update(c);
						}
					} finally {
						// Posting in finally releases the surface even if game.update throws; a
						// null canvas was never locked and must not be posted.
						if (c != null) {
							mHolder.unlockCanvasAndPost(c);
						}
					}
					// oldTime takes the time read before drawing, so the draw's own duration
					// counts toward the next interval.
					oldTime = newTime;
				} else {
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
					}
				}
			}
		}
	}

	int nwScreen;
	int nhScreen;
	/**
	 * tmp_onwer and tmp_bname hold the state from the last room creation or first connection;
	 * tmp_bname is later passed on for GAME_MSG_ROOM_IN_PLAYER_INFO, and onBluetoothReset clears
	 * both.
	 */
	boolean tmp_onwer = false;
	String tmp_bname;
	int tmp_pindex;

	private gameViewThread thread;
	private suttaGame game;
	private Context mContext;
	
	/**
	 * Set by onPause and onResume and read on each pass of the render loop.
	 */
	volatile boolean isPause = false;
	/**
	 * Non-null exactly while a wake lock is held, which keeps acquire and release from running
	 * twice.
	 */
	PowerManager.WakeLock wakeLock = null;
	

	public gameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;

		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		// The thread is built and the game created here, but the thread is not started until
		// surfaceCreated, because drawing needs a live surface.
		thread = new gameViewThread(holder, context, new Handler());
		thread.initialize();
		
		acquireWakeLock();

		setFocusable(true);
	}

	// 게임 진입시 Power Manager Lock	
	void acquireWakeLock() {
		// Called from both the constructor and surfaceCreated, so the null test stops a second
		// lock being taken; FULL_WAKE_LOCK keeps the screen on.
		if (wakeLock == null) {	
			PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "wakelock");
			wakeLock.acquire();   //Lock 획득
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if (game != null) {
			game.setScreenSize(width, height);
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		acquireWakeLock(); // again, once surfaceDestroyed has released it
		// A Thread can be started only once, so a finished thread is replaced by a fresh one that
		// shares the same game.
		if(thread.getState() == Thread.State.TERMINATED) {
			thread = new gameViewThread(getHolder(), getContext(), getHandler());
			thread.setRunning(true);
			thread.start();	
		} else {
			thread.setRunning(true);
			thread.start();
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		thread.setRunning(false);
		
		if (wakeLock != null) {
			wakeLock.release(); 	// Lock 해제
			wakeLock = null;
		}		 
		
		// The join is retried on interrupt so this method returns only after the render thread has
		// exited, and no canvas is locked on a destroyed surface.
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Touches are forwarded only once the game exists, but every event is reported as handled.
		if (game != null) {
			thread.touchEvent(event);
		}
		return true;
	}

	public long getUserMoney() {
		if(game == null) {
			return 0;
		} else {
			return game.getUserMoney();
		}
	}

	/**
	 * Returns the index-th field of src split on ch, counting from 0. Trace for "4:7,9" with ':'
	 * and index 1: the first separator is at 1, so count becomes 1 and base 2; the next search
	 * finds none, so "7,9" is returned. Any index past the last field also yields the last field.
	 */
	String getSubString(String src, char ch, int index) {
		int i = 0;
		int base = 0;
		int count = 0;
		int length = src.length();
	
		while (i < length) {
			int offset = src.indexOf(ch, i);
	
			if (offset < 0) {
				return src.substring(base);
			}
			if (count == index) {
				return src.substring(base, offset);
			}
	
			count++;
			base = offset + 1;
			i = base;
		}
	
		// Reached only when the loop ends with base at the string's end: an empty src, or a
		// trailing separator before the requested field.
		return null;
	}
	
	/**
	 * A null or non-numeric field makes parseInt or parseLong throw NumberFormatException, which
	 * is logged with the raw message and dropped; other exceptions still reach the caller.
	 */
	public void onReceive(String msg) {
		try {
			dispatchReceived(msg);
		} catch (NumberFormatException e) {
			System.out.println("##RECEIVE malformed msg=" + msg);
		}
	}

	private void dispatchReceived(String msg) {
		if(game == null) {
			return;
		}

		if(msg == null || msg.length() <= 0) {
			return;
		}

		// The code before the first ':' picks the case, and the remainder t carries the mostly
		// comma-separated arguments. For "5:12,3", m is 5 and t is "12,3"; a message with no ':'
		// gives t equal to the whole message.
		int m = Integer.parseInt(getSubString(msg, ':', 0));
		String t = getSubString(msg, ':', 1);
		System.out.println("##RECEIVE msg=" + m + ", extra=" + t);

		switch(m) {
			case suttaGame.GAME_MSG_SETUP_BASE_FAIL:
				// 착석시도 실패 들어옴.
				game.setup_receive_base_fail(Integer.parseInt(t));
				break;
			case suttaGame.GAME_MSG_SETUP_BASE:
				// 착석시도 성공 들어옴.
				game.setup_receive_base(Integer.parseInt(t));
				break;
			case suttaGame.GAME_MSG_SETUP_MONEY:
				// 1턴 머니정보 들어옴.
				game.setup_receive_money(
					Integer.parseInt(getSubString(t, ',', 0)), 
					Integer.parseInt(getSubString(t, ',', 1)),
					Integer.parseInt(getSubString(t, ',', 2))
				);
				break;
			case suttaGame.GAME_MSG_SET_FIRST:
				// 1턴 카드정보 들어옴.
				game.game_receive_first(
					Integer.parseInt(getSubString(t, ',', 0)), 
					Integer.parseInt(getSubString(t, ',', 1)),
					Integer.parseInt(getSubString(t, ',', 2))
				);
				break;
			case suttaGame.GAME_MSG_GAME_BET:
				// 1턴 배팅정보 들어옴.
				game.game_receive_bet(
					Integer.parseInt(getSubString(t, ',', 0)), 
					Integer.parseInt(getSubString(t, ',', 1))
				);
				break;
			case suttaGame.GAME_MSG_START:
				// 서버 게임시작정보 들어옴.
				game.game_receive_start(
					Integer.parseInt(getSubString(t, ',', 0))
				);
				break;
			case suttaGame.GAME_MSG_SETUP_START:
				// 서버 착석완료 체크 들어옴.
				game.setup_receive_start();
				break;
			case suttaGame.GAME_MSG_ROOMINFO:
				// 정보요청에 대한 정보 들어옴.
				int tmp_type[] = new int[5];
				String tmp_name[] = new String[5];
				// Room info holds eleven comma fields: five type and name pairs at indices 0 to 9,
				// then a mission value at 10. A type of -1 marks an empty slot shown as "Empty",
				// but its name field must still be present so later indices line up.
				for(int i = 0; i < 5; i++) {
					tmp_type[i] = Integer.parseInt(getSubString(t, ',', i * 2));
					if(tmp_type[i] != -1) {
						tmp_name[i] = getSubString(t, ',', (i * 2) + 1);
					} else {
						tmp_name[i] = "Empty";
					}
				}
				game.bluetooth_receive_roominfo(tmp_type, tmp_name);
				game.setBluetoothMission(Integer.parseInt(getSubString(t, ',', 10)));
				break;
			// The name passed here is the one stored by the last onBluetoothConnected or
			// onBluetoothCreateRoom, not one read from the message.
			case suttaGame.GAME_MSG_ROOM_IN_PLAYER_INFO:
				// 참가자 블루투스 이름과 배팅금액 정보 들어옴.
				game.bluethoth_guest_send_inf(
						tmp_bname,
						Integer.parseInt(getSubString(t, ',', 0)),
						Integer.parseInt(getSubString(t, ',', 1))
				);
				break;
			case suttaGame.GAME_MSG_ROOM_IN_PLAYER_INFO_SEND:
				// 참가자로 블루투스 연결됨: 블루투스네임과 값 3개
				game.bluetooth_connected(
						false, 
						getSubString(t, ',', 0), 
						Integer.parseInt(getSubString(t, ',', 1)), 
						Integer.parseInt(getSubString(t, ',', 2)), 
						Integer.parseInt(getSubString(t, ',', 3))
				);
				break;
			case suttaGame.GAME_MSG_SETUP_IN_COMP:
				// 참가자 접속 알림
				game.receive_player_ok_check(
						Integer.parseInt(getSubString(t, ',', 0))
				);
				break;
			case suttaGame.GAME_MSG_SETUP_MONEY_ALLCOMP:
				// 서버 배팅머니정보 들어옴.
				int tmp_money[] = new int[4];
				// Field 0 is parsed as a long, and fields 1 to 4 fill the four-entry money array.
				for(int i = 0; i < 4; i++) {
					tmp_money[i] = Integer.parseInt(
							getSubString(t, ',', i + 1)
					);
				}
				game.setup_receive_money_info(
						Long.parseLong(getSubString(t, ',', 0)), 
						tmp_money
				);
				break;
			case suttaGame.GAME_MSG_FIRST_SELECT_INFO:
				// 서버 첫장 카드정보 들어옴.
				int tmp_first[] = new int[4];
				for(int i = 0; i < 4; i++) {
					tmp_first[i] = Integer.parseInt(
							getSubString(t, ',', i)
					);
				}
				game.game_receive_first_all_info(tmp_first);
				break;
			case suttaGame.GAME_MSG_ALL_START:
				// 서버 배팅진행 들어옴.
				game.game_receive_allstart(
						Long.parseLong(getSubString(t, ',', 0))
				);
				break;
			case suttaGame.GAME_MSG_BET_READY:
				// 서버 배팅준비 체크신호 들어옴.
				game.bet_ready_check(
						Integer.parseInt(getSubString(t, ',', 0))
				);
				break;
			case suttaGame.GAME_MSG_BET_GO:
				// 서버 배팅준비 완료 진행 들어옴.
				game.bet_reay_go();
				break;
			case suttaGame.GAME_MSG_ITEM_USE:
				// 서버->클라 아이템 사용 정보 들어옴.
				game.Send_itemUse_Info(
						Integer.parseInt(getSubString(t, ',', 0)), 
						Integer.parseInt(getSubString(t, ',', 1))
				);
				break;
			case suttaGame.GAME_MSG_ITEM_ALL_PLAY:
				// 서버->클라 아이템 사용 처리
				game.ItemUse_Process(
						Integer.parseInt(getSubString(t, ',', 0)), 
						Integer.parseInt(getSubString(t, ',', 1))
				);
				break;
			case suttaGame.GAME_MSG_MY_INDEX:
				// 서버->클라 방정보 입장 시 (방장이 아닐경우)
				tmp_pindex = Integer.parseInt(
						getSubString(t, ',', 0)
				);
				game.bluetooth_receive_my_index(tmp_pindex);
				break;
			case suttaGame.GAME_MSG_ROOMINFO_REQUEST:
				// 서버->클라 방정보 요청 들어옴 (방장이 아닐경우)
				game.bluetooth_room_info_request(0);
				break;
			case suttaGame.GAME_MSG_ROOMINFO_PLAYER_FULL:
				// 서버->클라 방정보 요청 큐 들어옴 (방장이 아닐경우)
				game.bluetooth_room_msg(1);
				break;
			case suttaGame.GAME_MSG_ROOMINFO_BOARD_FULL:
				// 서버->클라 방정보 요청 큐 처리완료 들어옴 (방장이 아닐경우)
				game.bluetooth_room_msg(2);
				break;
			case suttaGame.GAME_MSG_GAME_RESULT_MY_MONEY:
				// 서버->클라 게임종료 후 처리 체크 들어옴.
				game.send_result_check(
						Integer.parseInt(getSubString(t, ',', 0)), 
						Long.parseLong(getSubString(t, ',', 1))
				);
				break;
			case suttaGame.GAME_MSG_GAME_RESULT_MONEY_INFO:
				// 서버->클라 게임종료 후 처리 정보 들어옴.
				int tmp_moneys[] = new int[4];
				for(int i = 0; i < 4; i++) {
					tmp_moneys[i] = Integer.parseInt(
							getSubString(t, ',', i + 2)
					);
				}
				game.send_result_set(
						Integer.parseInt(getSubString(t, ',', 0)), 
						Integer.parseInt(getSubString(t, ',', 1)), 
						tmp_moneys
				);
				break;
			case suttaGame.GAME_MSG_START_REGMAE:
				// 서버 리겜시작 들어옴.
				game.game_receive_start_regame(
						Integer.parseInt(getSubString(t, ',', 0))
				);
				break;
			case suttaGame.GAME_MSG_ALL_START_REGMAE:
				// 서버->클라 모든아이템 시작 들어옴 (리겜)
				game.game_receive_allstart_regame(
						Long.parseLong(getSubString(t, ',', 0))
				);
				break;
			case suttaGame.GAME_MSG_CONNECT_LOST:
				// 서버->클라 접속끊김으로 인한 게임처리
				int lid = Integer.parseInt(
						getSubString(t, ',', 0)
				);
				if(game.bluetooth_my_type == 0) {
					game.connectionLostReceive(lid, true);
				} else {
					game.connectionLostReceive(lid, false);
				}
				break;
			case suttaGame.GAME_MSG_OPENCARD_CHECK:
				// 서버->클라 최종 카드 오픈 체크 들어옴.
				game.card_open_check(
						Integer.parseInt(getSubString(t, ',', 0))
				);
				break;
			case suttaGame.GAME_MSG_OPENCARD_COMPLETE:
				// 서버->클라 최종 카드 오픈 진행 들어옴.
				game.card_open_complete();
				break;
			case suttaGame.GAME_MSG_BLUETOOTH_MISSION:
				// 서버->클라 미션 정보 들어옴.
				game.setBluetoothMission(
						Integer.parseInt(t)
				);
				break;
			case suttaGame.GAME_MSG_USE_ITEM_MONEYGET:
				// 서버->클라배팅 시 머니정보 들어옴.
				game.setup_receive_add_money(
					Integer.parseInt(getSubString(t, ',', 0)), 
					Integer.parseInt(getSubString(t, ',', 1))
				);
				break;
			case suttaGame.GAME_MSG_USE_ITEM_MONEYGET_CLEINT:
				// 서버->클라의 최종 배팅금액 들어옴.
				game.setup_receive_add_client_money(
					Integer.parseInt(getSubString(t, ',', 0)), 
					Integer.parseInt(getSubString(t, ',', 1))
				);
				break;
			case suttaGame.GAME_MSG_BET_ANI_COMP_CHECK:
				// 서버->턴애니메이션이 완료됨알림
				game.game_turn_ani_comp_check(
					Integer.parseInt(getSubString(t, ',', 0)) 	// 턴
				);
				break;
			
			case suttaGame.GAME_MSG_BET_NEXT_PLAY:
				//서버->클라 배팅 다음턴 들어옴
				game.game_betting_next_bluetooth(
						Integer.parseInt(getSubString(t, ',', 0))
				);
				break;
			case suttaGame.GAME_MSG_READY_FIRST:
				//서버->클라 첫장 준비체크 알림받음
				game.game_receive_first_readycheck(
						Integer.parseInt(getSubString(t, ',', 0))
				);
				break;
			case suttaGame.GAME_MSG_GO_FIRST:
				//서버->클라 첫장 진행 알림받음
				game.game_receive_first_go();
				break;
			case suttaGame.GAME_MSG_CHECK_FIRST:
				//서버->클라 첫장 완료 정보받음
				game.game_receive_first_comp(
						Integer.parseInt(getSubString(t, ',', 0)),
						Integer.parseInt(getSubString(t, ',', 1)),
						Integer.parseInt(getSubString(t, ',', 2))
				);
				break;
			case suttaGame.GAME_MSG_GO_SETUP_IN:
				// 서버->클라 게임 시작시킴.
				game.setup_go_start();
				break;
			case suttaGame.GAME_MSG_GAMEID_FAIL:
				// 서버->클라 방정보 요청 큐 처리완료 들어옴 (방장일경우)
				game.bluetooth_room_msg(12);
				break;
		}
	}

	public void exitGame() {
		if (game != null) {
			game.exitGame();
		}
	}

	public void onBackKey() {
		if (game != null) {
			game.backKey();
		}
	}

	public void onConnectionLost(int cid) {
		if (game != null) {
			game.connectionLost(cid);
		}
	}

	public void onAgree(int type) {
		if (game != null) {
			game.onAgree(type);
		}
	}

	public void onDestroy() {
		if (game != null) {
			game.savedata(mContext);
		}
	}

	public void onRankingClosed() {
		if (game != null) {
			game.ranking_close();
		}
	}

	public void onTStoreClosed() {
		if (game != null) {
			game.tstore_close();
		}
	}

	public void onInformationClosed() {
		if (game != null) {
			game.Information_close();
		}
	}

	public void onTStoreCancle() {
		if (game != null) {
			game.tstore_cancle();
		}
	}

	public void onNoticeClosed() {
		if (game == null) {
		}
	}

	public void onIntroClosed() {
		if (game != null) {
			game.intro_close();
		}
	}

	public void onOkayPopup() {
		if (game != null) {
			game.okay_popup();
		}
	}

	////////////////////////////////////////////////////////////////////////////
	// Bluetooth functions
	////////////////////////////////////////////////////////////////////////////
	public void onBluetoothCancel() {
		if (game != null) {
			game.bluetooth_cancel();
		}
	}

	public void onBluetoothReset() {
		tmp_onwer = false;
		tmp_bname = "";
	}
	
	/**
	 * While tmp_onwer is false, the call only records owner and bname. Once it is true, set by
	 * onBluetoothCreateRoom or by an earlier call with owner true, each further connection is
	 * handed to the game as a guest at p_idx and sutta.serverRestart is called.
	 */
	public void onBluetoothConnected(boolean owner, String bname, int p_idx) {
		System.out.println("@@@ tmp_bname = " + bname);
		if(tmp_onwer) {
			System.out.println("@@@ in onBluetoothConnected");
			if (game != null) {
				game.bluetooth_guest_in(p_idx);
			}
			// 서버 재시작
			sutta.serverRestart();	
		} else {
			tmp_onwer = owner;
			tmp_bname = bname;
		}
	}
	
	public void onBluetoothCreateRoom(boolean owner, String bname) {
		System.out.println("@@@ in onBluetoothCreateRoom");
		tmp_onwer = owner;
		tmp_bname = bname;
		if (game != null) {
			game.bluetooth_connected(true, bname, 0, 0, 1);
		}
	}

	public boolean getMainRoomIn() {
		return game.getMainPhase();
	}	
	
	/**
	 * Setting the flag makes the render loop stop drawing from its next pass while the surface
	 * stays intact; onResume clears it.
	 */
	public void onPause() {		
		Sound.pauseBGM();
		isPause = true;
	}
	
	public void onResume() {
		Sound.resumeBGM();
		isPause = false;
	}	

}
