/*
 * Hosts a cocos2d-x game activity and connects it to the GameInterface billing SDK. Static entry
 * points jifei, exitGame, moreGame and music reach the SDK through the static car reference set in
 * onCreate, so onCreate must run first. A purchase pads its index to three digits. payCallback
 * shows a toast for every result and, on success, queues sc on the GL thread with the index parsed
 * back to an int.
 */
package com.Ralmevia.Car;

import android.os.Bundle;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Car extends Cocos2dxActivity  {
static {
  System.loadLibrary("cocos2dcpp");
 }


/**
 * Static handle to the running activity, which the static entry points dereference.
 */
static Car car;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	car=this;
	GameInterface.initializeApp(this);

}

       
	@Override
	public Cocos2dxGLSurfaceView onCreateView(){

		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests an RGB565 color buffer without alpha, a 16-bit depth buffer and an 8-bit
		// stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}
	
	
	public static void jifei(int index){
		/*
		 * 传入的是计费点的索引 例如 如果是005则传入 5
		 */
		car.sms(index);
	}
	
	 void sms(int index) {
			GameInterface.doBilling(this, true, true,getBillingIndex(index), null,payCallback);
		}
		
		private String getBillingIndex(int i) {
			// Pads the index to three digits, so 5 becomes "005" and 12 becomes "012".
			return i < 10 ? "00" + i : i < 100 ? "0" + i : "" + i;
		}
		
	public final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
			/*
			 * 计费结果回调
			 * @see cn.cmgame.billing.api.GameInterface.IPayCallback#onResult(int, java.lang.String, java.lang.Object)
			 */
			public void onResult(int resultCode, String billingIndex, Object obj) {
				String result = "";
				switch (resultCode) {
				case 1:
					result = "购买道具：[" + billingIndex + "] 成功！";
					
					// 在这里为用户增加道具或普通付费
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
						  @Override
						  public void run() 
						  {
							  // Runs on the GL thread through queueEvent, and parseInt turns "005"
							  // back into 5.
							  sc(Integer.parseInt(billingIndex));//成功后通知cocos已经付款成功
								  }});
					
					break;
				case 2:
					result = "购买道具：[" + billingIndex + "] 失败！";
					break;
				// Any result code other than 1 or 2 is reported as cancelled.
				default:
					result = "购买道具：[" + billingIndex + "] 取消！";
					break;
				}
				Toast.makeText(Car.this, result, Toast.LENGTH_SHORT).show();
			}
		};
		public  native void sc(int index);//把计费点索引传给原生层
		
		
		public static void exitGame() {
			
		car.exit();
			
			
		}
		public static void moreGame() {
		car.more();	
		}
		public static boolean music() {
			return GameInterface.isMusicEnabled();
		}
		
		
	
		public void more(){
				GameInterface.viewMoreGames(this);
		}//更多游戏
		public void exit(){
			// Cancelling does nothing, while confirming finishes the activity and then ends the
			// process.
			GameInterface.exit(this, new GameInterface.GameExitCallback() {

				@Override
				public void onConfirmExit() {
					Car.this.finish();
			        System.exit(0);
			        android.os.Process.killProcess(android.os.Process.myPid());
			        
				}
				
				@Override
				public void onCancelExit() {
				}
				
			});}
}
