/*
 * Schedules and cancels one-shot and repeating wall-clock alarms that start an activity or a
 * service, through the system AlarmManager. Every method builds its PendingIntent with request
 * code 1. A cancel call therefore finds an alarm only when given an Intent that matches the one
 * used to set it, and setting again with a matching Intent replaces the earlier alarm.
 */
package pkg.b4a.com;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

@BA.ShortName("jkAlarm")
public class jkAlarm
{
	// wakeUp: true -> RTC_WAKEUP (0), false -> RTC (1)
	public void setupOnceAlarmActivity(BA ba,Intent intent,long triggerAtTime,boolean wakeUp)
	{
		AlarmManager am = (AlarmManager)BA.applicationContext. getSystemService(Context.ALARM_SERVICE);
		// triggerAtTime is read as milliseconds since the epoch, because both RTC types are
		// wall-clock alarms; FLAG_UPDATE_CURRENT lets the new Intent's extras replace those of a
		// matching PendingIntent already held.
		am.set(wakeUp?AlarmManager.RTC_WAKEUP:AlarmManager.RTC,triggerAtTime,PendingIntent.getActivity(ba.context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT));
	}  
	
	public void cancelOnceAlarmActivity(BA ba,Intent intent)
	{
		AlarmManager am = (AlarmManager)BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
		// FLAG_NO_CREATE returns null instead of creating a PendingIntent when none matches, so
		// nothing is cancelled if no such alarm was set; the once and repeat cancel methods share
		// this body, so either one removes an alarm set by the other for the same target type.
		PendingIntent sender = PendingIntent.getActivity(ba.context, 1, intent, PendingIntent.FLAG_NO_CREATE);
		if(sender !=null)
		{
			am.cancel(sender);
			// Cancelling the PendingIntent itself, after removing the alarm, stops later
			// FLAG_NO_CREATE lookups from finding it.
			sender.cancel();
		}
	}   	
	
	
	public void setupOnceAlarmService(BA ba,Intent intent,long triggerAtTime,boolean wakeUp)
	{
		AlarmManager am = (AlarmManager)BA.applicationContext. getSystemService(Context.ALARM_SERVICE);
		am.set(wakeUp?AlarmManager.RTC_WAKEUP:AlarmManager.RTC,triggerAtTime,PendingIntent.getService(ba.context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT));
	}  
	
	public void cancelOnceAlarmService(BA ba,Intent intent)
	{
		AlarmManager am = (AlarmManager)BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
		PendingIntent sender = PendingIntent.getService(ba.context, 1, intent, PendingIntent.FLAG_NO_CREATE);
		if(sender !=null)
		{
			am.cancel(sender);
			sender.cancel();
		}
	}   
	
	
	public void setupRepeatAlarmActivity(BA ba,Intent intent,long triggerAtTime,int intervalSecond,boolean wakeUp)
	{
		AlarmManager am = (AlarmManager)BA.applicationContext. getSystemService(Context.ALARM_SERVICE);
		// The XOR gives the alarm type: wakeUp true gives 1^1 = 0, false gives 1^0 = 1. The
		// interval is turned from seconds into milliseconds, so 60 becomes 60000.
		am.setRepeating(1^(wakeUp?1:0),triggerAtTime,intervalSecond*1000,PendingIntent.getActivity(ba.context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT));
	}  
	
	public void cancelRepeatAlarmActivity(BA ba,Intent intent)
	{
		AlarmManager am = (AlarmManager)BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
		PendingIntent sender = PendingIntent.getActivity(ba.context, 1, intent, PendingIntent.FLAG_NO_CREATE);
		if(sender !=null)
		{
			am.cancel(sender);
			sender.cancel();
		}
	}   	
	
	public void setupRepeatAlarmService(BA ba,Intent intent,long triggerAtTime,int intervalSecond,boolean wakeUp)
	{
		AlarmManager am = (AlarmManager)BA.applicationContext. getSystemService(Context.ALARM_SERVICE);
		// Same scheduling as the activity variant, but the PendingIntent starts a service when the
		// alarm fires.
		am.setRepeating(1^(wakeUp?1:0),triggerAtTime,intervalSecond*1000,PendingIntent.getService(ba.context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT));
	}  
	
	public void cancelRepeatAlarmService(BA ba,Intent intent)
	{
		AlarmManager am = (AlarmManager)BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
		PendingIntent sender = PendingIntent.getService(ba.context, 1, intent, PendingIntent.FLAG_NO_CREATE);
		if(sender !=null)
		{
			am.cancel(sender);
			sender.cancel();
		}
	}  	

}
