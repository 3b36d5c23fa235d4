/*
 * Runs one B4A sub on a background HandlerThread and reports the outcome as an EventName_ended
 * event. Initialise stores the BA, builds the lowercase event name and starts the thread with its
 * Handler; start then looks up the sub, stores it with its arguments and posts a message. The
 * handler invokes the sub and raises the event with a success flag, the sub's string result and an
 * error text, then quits the looper, so each instance runs only one task.
 */
package pkg.b4a.com;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import anywheresoftware.b4a.BA;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@BA.ShortName("jkHandlerThread")
public class jkHandlerThread  {
	 
	private BA ba;
    private String event;
    private String subresult="";
	private Method threadsub;
	private  Exception exception;
	private HandlerThread myHandlerThread;
	private Handler myTrdhandler;
	private String error="";

	private Object[] subArgs;
	private int priority=Thread.NORM_PRIORITY;
	private int TaskId = 0;


    
    public void Initialise(BA ba, String EventName)
    {
         this.ba = ba;
    	 event = EventName.toLowerCase() + "_ended";
    	
  		 startMyThread_WaitMsgThenRunTask();	
    }

	    
	    public void start(String subname, Object[] args)
	    {
	        subname = subname.toLowerCase();
	    	if (args == null)
	    		args = new Object[0];

	        // The name is lowercased before lookup in htSubs; an unknown name throws here, before
	        // anything is posted.
	        Method target = ba.htSubs.get(subname);
	        if (target == null)
	        		throw new RuntimeException("Thread.Start : Sub " + subname + " not found!");
	        threadsub = target;
	        subArgs = args;
	        
	        Message msg = new Message();    
	        msg.what =1;    
	        myTrdhandler.sendMessage(msg);

	        
	    } 
	

	    
	    
	    private void startMyThread_WaitMsgThenRunTask()
	    {
	        myHandlerThread = new HandlerThread("handler-thread");
	        myHandlerThread.start();
	        myTrdhandler =new Handler(myHandlerThread.getLooper()) {    
	        	
	        	
	        	    @Override    
	        	    public void handleMessage(Message msg) {    
	        	    super.handleMessage(msg);    
	        	     
	        	     if (msg.what ==1)
	        	     {
				        	try { 
				        		// Invokes the sub with a null receiver, as a static method, and
				        		// casts its return value to String.
				        		subresult = (String) threadsub.invoke(null,subArgs);
				    	        
				        		ba.raiseEventFromDifferentThread(this, this, ++TaskId, event, false, 
				    	        		new Object[] {true, subresult,error});
				
				        		
				        	} catch (Exception e) { 
				        		exception=e;   
				        		error = "Exception : " + e.getMessage();
				        		// For InvocationTargetException the message of the sub's own
				        		// exception replaces the reflection wrapper's.
				        		if (e instanceof InvocationTargetException)
				        		{
				        			exception=e;   
				        			error = "Exception : " + e.getCause().getMessage();
				        		}
				        		
				        		ba.raiseEventFromDifferentThread(this, this, ++TaskId, event, false, 
				        	        		new Object[] { false,subresult,error });
				        	}
			        	
		        	myHandlerThread.quit();
	        	     }
	        	    } 
	};
	    }
	
}
