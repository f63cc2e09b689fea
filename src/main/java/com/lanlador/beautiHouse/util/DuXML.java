/*
 * Parses XML text with dom4j and picks the returnstatus element, whether it is the root or a
 * direct child of the root.
 */
package com.lanlador.beautiHouse.util;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 解析短信网关返回的 xml，返回其中的 returnstatus 元素（没有则返回根元素）
 */
public class DuXML {

	public static Element readStringXml(String xml) {
		try {
			Document doc = DocumentHelper.parseText(xml);
			Element root = doc.getRootElement();
			if ("returnstatus".equals(root.getName())) {
				return root;
			}
			Element status = root.element("returnstatus");
			return status != null ? status : root;
		} catch (DocumentException e) {
			// Unparseable input, including a reply that is not XML, surfaces as an unchecked
			// IllegalArgumentException.
			throw new IllegalArgumentException(e);
		}
	}
}
