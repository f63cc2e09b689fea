// Stand-in for ksoap2-android (not served by any registry): SOAP 1.1 over HTTP with HttpURLConnection.
// POSTs the envelope to the URL and reads the reply into the envelope's bodyIn.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HttpTransportSE {

	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		if (soapAction == null) {
			soapAction = "\"\"";
		}
		byte[] request = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>" + envelope.write()).getBytes("UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(20000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("SOAPAction", soapAction);
			connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			connection.setFixedLengthStreamingMode(request.length);
			OutputStream out = connection.getOutputStream();
			out.write(request);
			out.close();
			int status = connection.getResponseCode();
			String contentType = connection.getContentType();
			boolean ok = status == 200 || status == 202;
			// A SOAP 1.1 server answers a Fault with 500 and an xml body: read it so the Fault is reported.
			if (!ok && (contentType == null || !contentType.contains("xml"))) {
				throw new IOException("HTTP request failed, HTTP status: " + status);
			}
			InputStream in = ok ? connection.getInputStream() : connection.getErrorStream();
			try {
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(true);
				XmlPullParser parser = factory.newPullParser();
				parser.setInput(in, null);
				envelope.parse(parser);
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}
