package com.jalvito.choice.sutta;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import org.json.JSONException;

public class suttaGame{

	void netWork_Process(int mode,int param){
		boolean netRet;
		ConnectivityManager manager_;
		Boolean isMobileAvailable;
		Boolean isWifiAvailable;
		
		int netRes;
		
		int updateVersion;
		int updatemode;
		
		switch(mode){
		case 1://이름체크
			netRes=sutta.connect("http://server.example/choice/cms/__api/request.jsp?mode=REQUEST_ACCOUNT_CHECK&gameidx=9&search=udid&id="+sutta.udid);
			System.out.println("check user code = "+netRes+", sutta.UserNickName = "+sutta.UserNickName);

			if(netRes == 1 || netRes == 2){
				for(int i=0;i<sutta.fieldNameArray[0].length();i++){
					try {
						if("nickname".equals(sutta.fieldNameArray[0].getString(i)))
						{	sutta.UserNickName = (String)sutta.fieldValArray[0].getString(i);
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
					isMobileAvailable = manager_.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting(); 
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
		case 3://공지사항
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
							noticeTitle=(String)sutta.fieldValArray[0].getString(i);			
						}
						else if("content".equals(sutta.fieldNameArray[0].getString(i))){
							noticeText=(String)sutta.fieldValArray[0].getString(i);			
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
		case 4://업데이트 체크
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
							updateText=(String)sutta.fieldValArray[0].getString(i);				
						}
						if("url".equals(sutta.fieldNameArray[0].getString(i))){
							updtaeURL=(String)sutta.fieldValArray[0].getString(i);				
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
		case 5://선물 체크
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
								getitemitem_name[c]=(String)sutta.fieldValArray[c].getString(i);	
							}	
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				netWorkState=1;
			}
			else {
				//선물 받을 아이템 없음!
				netWorkState=3;
			}
			break;
		case 6://선물 받기~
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
		case 7://유저 상태 전송
			{		
				netRes=sutta.connect(Make_send_phoneinfo("REQUEST_STAT_INFORM_REG"));
				
				netWorkState=6;
			}	
			break;
		case 8://배너 받기
			{
				String agameid = "9";
				netRes=sutta.connect("http://server.example/choice/cms/__api/request.jsp?mode=REQUEST_AD_SETTING_ITEM&gameidx="+agameid);
				if(netRes == 1) //요청 성공
				{
					for(int i=0;i<sutta.fieldNameArray[0].length();i++){
						try {
							if("adop".equals(sutta.fieldNameArray[0].getString(i))){
								ad_type =(String)sutta.fieldValArray[0].getString(i);				
							}
							if("url".equals(sutta.fieldNameArray[0].getString(i))){
								ad_url =(String)sutta.fieldValArray[0].getString(i);				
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
	    String bUserNickName=sutta.UserNickName;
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
	    System.out.println(url);
	    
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
				netWork_Process(5,0);//선물 체크
			}
			else if(netWorkState==1){//선물 받기
				for(int i=0;i<getitem_count;i++){//서버에서 배포한 아이템 지급
					netWork_Process(6,i);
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
				netWork_Process(3,0);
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
				
				netWork_Process(3,1);		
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
	 
	int netWorkState;
	int nwScreen;
	
	Bitmap[] logo_img=null;
	
	boolean fullmode;
	int getitem_count;
	int getitem_id[]=new int[10];
	int getitem_type[]=new int[10];
	int getitem_serverid[]=new int[10];
	String getitemitem_name[]=new String[10];
	
	int user_item[]=new int[6];
	int appVersion;
	Context mContext;
	
	//서버로부터 추가 데이터 받기
	boolean MainMenuNetCheck;
	String noticeTitle;
	String noticeText;
	
	String updateText;//점검/업데이트 공지
	String updtaeURL;
	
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


	//광고 관련~
	public static String ad_url;
	public static String ad_type;
	
}
