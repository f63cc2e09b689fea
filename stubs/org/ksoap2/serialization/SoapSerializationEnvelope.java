// Stand-in for ksoap2-android (not served by any registry): a SOAP 1.1 envelope whose body is a SoapObject.
// Writes the request the way ksoap2 does (an RPC element, each property typed xsd:string when it is a String)
// and reads the reply's first body element into a SoapObject.
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapSerializationEnvelope extends SoapEnvelope {

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	@Override
	public String write() {
		SoapObject body = (SoapObject) bodyOut;
		StringBuilder sb = new StringBuilder();
		// The SOAP 1.1 envelope namespace is written whatever the version is, whereas ksoap2
		// writes the SOAP 1.2 namespace when the version is VER12.
		sb.append("<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"")
				.append(" xmlns:d=\"http://www.w3.org/2001/XMLSchema\"")
				.append(" xmlns:c=\"http://schemas.xmlsoap.org/soap/encoding/\"")
				.append(" xmlns:v=\"").append(ENV).append("\"><v:Header /><v:Body>");
		sb.append("<n0:").append(body.name).append(" id=\"o0\" c:root=\"1\" xmlns:n0=\"")
				.append(escape(body.namespace).replace("\"", "&quot;")).append("\">");
		for (int i = 0; i < body.names.size(); i++) {
			Object value = body.values.get(i);
			String name = body.names.get(i);
			if (value == null) {
				sb.append('<').append(name).append(" i:null=\"true\" />");
			} else {
				sb.append('<').append(name).append(value instanceof String ? " i:type=\"d:string\">" : ">")
						.append(escape(value.toString())).append("</").append(name).append('>');
			}
		}
		sb.append("</n0:").append(body.name).append("></v:Body></v:Envelope>");
		return sb.toString();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	@Override
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.nextTag();
		parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
		while (!(parser.nextTag() == XmlPullParser.START_TAG && "Body".equals(parser.getName()))) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				skip(parser); // Header
			}
		}
		if (parser.nextTag() != XmlPullParser.START_TAG) {
			bodyIn = null; // empty Body
			return;
		}
		if (ENV.equals(parser.getNamespace()) && "Fault".equals(parser.getName())) {
			SoapObject fault = readObject(parser);
			StringBuilder message = new StringBuilder("SOAP Fault");
			for (int i = 0; i < fault.names.size(); i++) {
				message.append(' ').append(fault.names.get(i)).append(": ").append(fault.values.get(i));
			}
			throw new IOException(message.toString());
		}
		bodyIn = readObject(parser);
	}

	/** Reads the element the parser stands on; its child elements become the properties. */
	private static SoapObject readObject(XmlPullParser parser) throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
		while (parser.nextTag() == XmlPullParser.START_TAG) {
			String name = parser.getName();
			object.addProperty(name, readValue(parser));
		}
		return object;
	}

	/** An element holding only text gives its text; one holding elements gives a SoapObject. */
	private static Object readValue(XmlPullParser parser) throws IOException, XmlPullParserException {
		String namespace = parser.getNamespace();
		String name = parser.getName();
		StringBuilder text = new StringBuilder();
		SoapObject object = null;
		int event;
		while ((event = parser.next()) != XmlPullParser.END_TAG) {
			if (event == XmlPullParser.TEXT) {
				text.append(parser.getText());
			} else if (event == XmlPullParser.START_TAG) {
				if (object == null) {
					object = new SoapObject(namespace, name);
				}
				String child = parser.getName();
				object.addProperty(child, readValue(parser));
			}
		}
		// An element holding only text gives a plain String in this stub, whereas ksoap2 gives a
		// SoapPrimitive unless the element's xsi:type maps to a registered class.
		return object != null ? object : text.toString();
	}

	private static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
		int depth = 1;
		while (depth > 0) {
			int event = parser.next();
			if (event == XmlPullParser.START_TAG) {
				depth++;
			} else if (event == XmlPullParser.END_TAG) {
				depth--;
			}
		}
	}
}
