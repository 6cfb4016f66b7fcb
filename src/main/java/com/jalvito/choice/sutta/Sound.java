package com.jalvito.choice.sutta;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

class Sound
{
	static HashMap<Integer, Integer> indexPoolMap;
	static HashMap<Integer, Integer> streamPoolMap;
	static Context mResContext;

	static SoundPool mSoundPool;
	static AudioManager mAudioManager;
	
	static MediaPlayer mPlayer = null;

	static float playbackSpeed = (float) 1.0;
	static float volume = (float) 0.75;
	
	static int nPlayingID = -1;
	
	/* 생성자 */
	public Sound(Context _context)
	{
		// 레퍼런스 설정
		mResContext = _context;
		
		mAudioManager = (AudioManager) _context.getSystemService(Context.AUDIO_SERVICE);

		indexPoolMap = new HashMap<Integer, Integer>();
		streamPoolMap = new HashMap<Integer, Integer>();
		
		/*	SoundPool 생성 MAX_STREAMS는 동시 실행을 최대 몇개까지 할 것인가... */
		/*	각 매개변수- 1)최대 음원갯수 2)오디오 스트림 3)샘플링 레이트 */
		mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0 );
	}
	
	/* 모든 사운드 해제 */
	public static void releaseSound()
	{
		/* 배경음 해제 */
		releaseBGM();
		
		/* 음향효과 해제 */
		if ( mSoundPool != null )
			{
				/* 음원 해제 */
				mSoundPool.release();
				
				/* 사운드 ID 릴리즈 */
				indexPoolMap.clear();
				
			}
		
	}
	
	/******************************************
	 *	배경음악(MediaPlayer) 처리 
	 ******************************************/
	static void createBGM(int id)
	{
		if ( mPlayer != null ) {
			mPlayer.release();
			mPlayer = null;
		}
		
		mPlayer = MediaPlayer.create(mResContext, id);
		nPlayingID = id;
	}

	/* 배경음 종류별 재생 체크 */
	static boolean isPlaying(int id) {
		if ( nPlayingID == id && 
			 mPlayer != null && 
			 mPlayer.isPlaying() )
			return true;
		else
			return false;
	}
	
	/* 배경음 재생 */
	static void playBGM(boolean _isLoop)
	{
		if ( mPlayer != null && mPlayer.isPlaying() == false ) {
			mPlayer.setLooping(_isLoop);
			mPlayer.start();
			
			mPlayer.setVolume(volume, volume);
		}
	}
	
	/* 배경음 정지 */
	static void stopBGM()
	{
		if ( mPlayer != null ) {
			mPlayer.stop();
		}
	}
	
	static void pauseBGM()
	{
		if ( mPlayer != null ) {
			mPlayer.pause();
		}
	}
	
	static void resumeBGM()
	{
		if ( mPlayer != null ) {
			mPlayer.start();
		}
	}
	
	/* 배경음 해제 */
	// player 자체를 완전히 release시켜주는 메소드
	static void releaseBGM()
	{
		if ( mPlayer != null ) {
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
	}
	
	/******************************************
	 *	배경음악(MediaPlayer) 처리 
	 *	End
	 ******************************************/

	/******************************************
	 *	효과음(SoundPool) 처리 
	 ******************************************/
	
	/* 음향 풀 만들기 (반환 음원ID)*/
	static int createSoundPool(int id)
	{
		/*	SoundPool.load( context, id, priority )
		* context		: 메인 컨텍스트
		* id			: 로드할 음원 id
		* priority		: 리소스 유입에 대한 우선순위
		*/
		
		// 음원 로드
		int _id = mSoundPool.load( mResContext, id, 1 );
		
		int _keyValue = indexPoolMap.size();
		// 해쉬 맵에 추가
		indexPoolMap.put( _keyValue, _id );
		
		
		// 음원 아이디 리턴
		return _keyValue;
	}
	
	/* 음향 플레이 */	
	static void soundPlay(int soundID, int _loop)
	{
		if ( indexPoolMap.get(soundID) == null )
			return;
		
		/*	int SoundPool.play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate)
		 *	soundID : 음원 고유 아이디
		 *	leftVolume, rightVolume : 왼쪽, 오른쪽 볼륨 (0~1)
		 */
		int nStream = 
		mSoundPool.play( indexPoolMap.get(soundID), volume, volume, 1, _loop, playbackSpeed );
		
		// 스트림이 0이 아니면..
		if ( nStream != 0 )
			// 스트림 풀에 넣는다
			streamPoolMap.put( indexPoolMap.get(soundID), nStream );
	}

	void onLoadComplete(SoundPool soundPool, int sampleId, int status)
	{
	}

	/* 볼륨 설정 */
	static void setVolume(int _volume)
	{
		volume = _volume/ 100f;
		if (mPlayer != null)
		mPlayer.setVolume(volume, volume);
	}

	
    /********************************
    * stopSound(int _id)
    * id를 이용하여 사운드를 unload한다.
    *********************************/
	static boolean stopSound(int soundID)
	{
		// 핸덜 없거나 로딩안되어 있으면 리턴
		if ( indexPoolMap.get( Integer.valueOf(soundID) ) == null )
			return false;
		
		boolean bUnload = mSoundPool.unload( indexPoolMap.get( Integer.valueOf(soundID) ) );
		
		return bUnload;
	}
	
	/* 모든 효과음 스톱*/
	static void stopAllSound()
	{		
		if ( mSoundPool != null )
		{
			for (int i = 0; i < indexPoolMap.size(); i++)
			{
				if ( streamPoolMap.containsKey( indexPoolMap.get(i) ) )
				{
					mSoundPool.stop( streamPoolMap.get( indexPoolMap.get(i) ) );
				}
			}
		}
	}

}
