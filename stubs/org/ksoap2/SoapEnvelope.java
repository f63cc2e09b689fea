// Stand-in for ksoap2-android (not served by any registry): a SOAP envelope, with the body sent (bodyOut)
// and the body received (bodyIn).
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class SoapEnvelope {

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public final int version;
	public Object bodyOut;
	public Object bodyIn;

	public SoapEnvelope(int version) {
		this.version = version;
	}

	/** The request document. */
	public abstract String write();

	/** Reads the reply document into bodyIn; a SOAP Fault is thrown as an IOException. */
	public abstract void parse(XmlPullParser parser) throws IOException, XmlPullParserException;
}
