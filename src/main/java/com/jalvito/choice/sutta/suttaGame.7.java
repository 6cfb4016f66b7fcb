package com.jalvito.choice.sutta;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class suttaGame
{
	int indexTouch = 0;
	
	/**
	 * These fields are static, so every instance shares one set of user stats.
	 */
	static long user_money = 0;
	static int user_point = 0;
	static int user_win = 0;
	static int user_lose = 0;
	static int user_draw = 0;
	static int user_nomoney = 0;
	static int user_today_getmoney = 0; //오늘 들어온 돈
	
	int[] user_gallery_list_id = new int[100];
	int[] user_gallery_list_state = new int[100];
	String[] user_gallery_chargecode = new String[100];
	int[] tmp_index = new int[100];
	int tmp_count = 0;
	int tmp_start_page = 0;
	int tmp_end_page = 0;
	int user_gallery_count;
	
	int nwScreen ;/* 화면 넓이 */
	
	int		main_status;
	Bitmap 	main_back;
	
	int gallery_state ;
	int gallery_idx ;
	int gallery_img_max ;
	
	int buy_item_type;
	int buy_item_id;
	
	Bitmap[] popup_img = null;
	Bitmap[] dealicon_img = null;
	Bitmap[] setting_ui = null;
	Bitmap[] mystatus_ui = null;
	Bitmap[] arrow = null;
	Bitmap[] nomoney_ui = null;
	Bitmap[] gallery_img = null;
	Bitmap[] notice_img = null;
	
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
				mystatus_ui[i] = gameRes.loadImage( R.drawable.mystatus_00 + i );
		}
		if ( popup_img == null )
		{
			popup_img = new Bitmap[3];
			for ( i=0 ; i<popup_img.length ; i++ )
				popup_img[i] = gameRes.loadImage( R.drawable.menu_rank_00 + i );
		}
		
		if ( nomoney_ui == null )
		{
			nomoney_ui = new Bitmap[3];
			// Starts at 1, so index 0 stays null. The draw code uses only index 2.
			for ( i=1 ; i<nomoney_ui.length ; i++ )
				nomoney_ui[i] = gameRes.loadImage( R.drawable.sicon_bg01 + i );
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
			
			change_phase(2);
		}
		else if ( new Rect( 107, 580, 373, 633 ).contains( xScreen, yScreen ) )
		{
			// The button responds only while fewer than 3 grants have been taken today and money
			// is below 10000.
			if ( user_today_getmoney<3 && user_money<10000L )
			{
				playSE(0);
				
				sutta.showFullAD();
				change_phase(13);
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
				setting_ui[i] = gameRes.loadImage( R.drawable.sicon_00 + i );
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
				popup_img[i] = gameRes.loadImage( R.drawable.menu_rank_00 + i );
			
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
				dealicon_img[i] = gameRes.loadImage( R.drawable.icon_deal_00 + i );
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
	}}
