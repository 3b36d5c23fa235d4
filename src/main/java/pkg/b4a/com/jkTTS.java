/*
 * Wraps an Android TextToSpeech engine for B4A. Initialize creates the engine and raises
 * EventName_ready with true when setup succeeds and false otherwise; Speak, Stop, the pitch and
 * rate setters, isSpeaking and SetLanguage all act on that wrapped engine, and Release shuts it
 * down and clears it.
 */
package pkg.b4a.com;

import android.speech.tts.TextToSpeech;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.Locale;

@BA.ShortName("jkTTS")
public class jkTTS extends AbsObjectWrapper<TextToSpeech> {
    public void Initialize(final BA ba, final String EventName){
        setObject(new TextToSpeech(ba.context, new TextToSpeech.OnInitListener() {
             @Override
             public void onInit(int status) {
                ba.raiseEvent(null, EventName.toLowerCase(BA.cul) + "_ready", status == TextToSpeech.SUCCESS);
            }
        }));
    }
    /**
     * Shuts down any current engine and builds a new one that speaks Text as soon as it
     * initializes; if setup fails nothing is spoken and no event is raised.
     */
    public void SpeakX(BA ba, final String Text, final boolean ClearQueue){
        Release();
        setObject(new TextToSpeech(ba.context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS){
                    Speak(Text,ClearQueue);
                }
            }
        }));

    }
     public void Speak(String Text, boolean ClearQueue){
        // ClearQueue true flushes queued speech, false queues after it; any non-success return
        // throws.
        int res = getObject().speak(Text, ClearQueue ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null);
        if (res != TextToSpeech.SUCCESS) {
             throw new RuntimeException("Error speaking text.");
         }
    }
     public TextToSpeech tts(){
        return getObject();
    }
    public void Stop(){
        getObject().stop();
    }
    public void setPitch(float pitch){
        getObject().setPitch(pitch);
    }
    public void setSpeechRate(float rate){
        getObject().setSpeechRate(rate);
    }
    public boolean isSpeaking(){
        return getObject().isSpeaking();
    }
    public boolean SetLanguage(String language, String country){
        Locale locale;
        // An empty country builds a language-only locale; setLanguage results of zero or more mean
        // the language is available, negative ones mean missing data or no support.
        if (country.length() > 0)
             locale = new Locale(language, country);
        else 
             locale =  new Locale(language);
        int res = getObject().setLanguage(locale);
        return res >= 0;
    }
    public void Release(){
        // Does nothing when no engine is set, so calling it again after a release has no effect.
        if (IsInitialized()) {
             getObject().shutdown();
             setObject(null);
       }
    }
}
