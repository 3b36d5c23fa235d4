// Stand-in for B4A's Net library SMTP (not served by any registry): written from this project's callers.
// Sending mail needs an SMTP server that this sandbox cannot reach, so this stand-in keeps only what its
// failure names (server, To, Subject); the account, security and body settings are taken and dropped.
// Send raises <event>_messagesent(false) on the main thread, with LastException of the BA telling that
// there is no network. Nothing is sent.
package anywheresoftware.b4a.net;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SMTPWrapper {
	public static final String AUTH_LOGIN = "LOGIN";
	private String server, eventName;
	private int port;
	private String subject = "";
	private List to;

	public void Initialize(String server, int port, String user, String password, String eventName) {
		this.server = server;
		this.port = port;
		this.eventName = eventName.toLowerCase(BA.cul) + "_messagesent";
		to = new List();
		to.Initialize();
	}

	public void setUseSSL(boolean value) {
	}

	public void setStartTLSMode(boolean value) {
	}

	public void setAuthMethod(String method) {
	}

	/** The recipients; callers add to it. */
	public List getTo() {
		return to;
	}

	public void setSubject(String value) {
		subject = value;
	}

	public void setBody(String value) {
	}

	/** Raises <event>_messagesent(false): there is no network to send through (see the top of this file). */
	public Object Send(final BA ba) {
		final Exception noNetwork = new java.io.IOException("No network: cannot reach " + server + ":" + port
				+ " to send \"" + subject + "\" to " + to.getObject());
		BA.handler.post(new Runnable() {
			public void run() {
				ba.setLastException(noNetwork);
				ba.raiseEvent(SMTPWrapper.this, eventName, false);
			}
		});
		return this;
	}
}
