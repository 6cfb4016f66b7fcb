package com.jalvito.choice.sutta;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Vibrator;

public class suttaGame  {
	static boolean information;
	int PLAYER_ME;
	Context mContext;
	int bluetooth_room_player_count;
	boolean[] bluetooth_player_check_twopae=null;
	int[] bluetooth_player_type=null;
	int[] bluetooth_player_connect_id=null;
	int game_status;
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
					send(bluetooth_player_connect_id[i],30,"");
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
				send(bluetooth_player_connect_id[i],19,""+pidx+","+item_id);
		}
		ItemUse_Process(pidx,item_id);
	}
	boolean cardcheck_complete;
	int cardcheck_complete_timer;
	boolean turn_check_complete_next;
	
	public void ItemUse_Process(int idx,int item_id){
		game_item_page=0;
		game_item=false;
		game_item_process=true;
		game_item_process_frame=0;
		game_item_index=item_id;
		game_item_use_player=idx;
		turn_check_complete_next=true;
	}
	
	
	int game_item_use_player;
	boolean game_item;
	boolean game_item_process;
	int game_item_process_frame;
	int game_item_page;	
	int game_item_index;
	int buy_item_type;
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
				game_myorder_effect[2]=gameRes.loadImage(R.drawable.effnbt_0+game_myorder_type-2);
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
					game_myorder_effect[i+1]=gameRes.loadImage(R.drawable.effmd_0+idx[t*2]+i);
				game_myorder_effect[game_myorder_effect.length-1]=gameRes.loadImage(R.drawable.effmnt_00+game_myorder_type-11);
			} break;
		case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 26:
			game_myorder_effect=new Bitmap[5];
			for(i=0;i<game_myorder_effect.length-1;i++) game_myorder_effect[i]=gameRes.loadImage(R.drawable.ohtop_0+i);
			game_myorder_effect[game_myorder_effect.length-1]=gameRes.loadImage(R.drawable.ohtp_0+game_myorder_type-17);
			break;
		case 27: case 28:
			game_myorder_effect=new Bitmap[4];
			for(i=0;i<game_myorder_effect.length;i++) game_myorder_effect[i]=gameRes.loadImage(R.drawable.effyh_0+i);
			break;
		case 29:
			game_myorder_effect=new Bitmap[5];
			for(i=0;i<game_myorder_effect.length;i++) game_myorder_effect[i]=gameRes.loadImage(R.drawable.effoyhp_0+i);
			break;
		case 30: case 31:
			game_myorder_effect=new Bitmap[6];
			game_myorder_effect[0]=gameRes.loadImage(R.drawable.effmd_01);
			for(i=0;i<4;i++) game_myorder_effect[i+1]=gameRes.loadImage(R.drawable.effdp_0+i);
			game_myorder_effect[5]=gameRes.loadImage(R.drawable.effsp_0);
			break;
		case 32:
			game_myorder_effect=new Bitmap[3];
			for(i=0;i<game_myorder_effect.length;i++) game_myorder_effect[i]=gameRes.loadImage(R.drawable.effdan_0+i);
			break;
		case 33:
			game_myorder_effect=new Bitmap[5];
			for(i=0;i<game_myorder_effect.length;i++) game_myorder_effect[i]=gameRes.loadImage(R.drawable.effdog_0+i);
			break;
		
		}
	}
	
	
	/**
	 * money is in thousands of won. Example: 1234567 gives 12억3456만7000원.
	 */
	String money2str(long money)
	{
		String str="";
		
		if(money>1000000000)
		{
			str+=Long.toString(money/1000000000);
			str+="조";
			money=money%1000000000;			
		}
		if(money>100000)
		{
			str+=Long.toString(money/100000);
			str+="억";
			money=money%100000;			
		}
		if(money>10)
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
	int se_pool[]=new int[30];
	boolean option_bgm, option_se;
	int gallery_state;
	public void ranking_close() {
		main_status = 0;
	}
	public void Information_close() {
		information=true;
		this.savedata(mContext);
	}
	public void intro_close() {
		change_phase(6);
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
	
	int main_status;
	int popup_idx;	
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
	
	class gameDeck {
		boolean hide 		= true;
		boolean exist 		= false;
		/**
		 * 255 marks a slot with no card dealt yet.
		 */
		int card 			= 255;
		boolean visible		= true;
		public gameDeck() {		
		}
		public void set_card(int card) {
			this.card=card;
			this.hide=false;
			this.exist=true;
		}
		public void set_hide_card(int card) {
			this.card=card;
			this.hide=true;
			this.exist=true;
		}
		public void open() {
			this.hide=false;
		}
	}	
	//--------------------------------------
	
	int game_myorder_type;
	Bitmap[] game_myorder_effect;	
	
	class suttaButton {
		boolean enable=false;
		int x,y;
		int ani;
		public suttaButton(int x,int y) {
			this.x=x;this.y=y;
			ani=-1;
		}
		public void set(int x,int y,boolean enable) {
			this.x=x;this.y=y;
			this.enable=enable;
			ani=-1;
		}
		public void init() {
			ani=-1;
		}
	}
}
