/*
 * Builds the share text returned by /share/Service/getShareContent: a fixed message followed by a
 * registration link that carries the sharing user's id.
 */
package com.lanlador.beautiHouse.share;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/share")
public class ShareController {

	/**
	 * 得到分享的内容
	 * 
	 * @return
	 */
	@RequestMapping("/Service/getShareContent")
	@ResponseBody
	public String share(String shareUserId) {
		return "分享得优惠 http://www.shop.example/mz/Service/register.do?recommenderId="+encodeParam(shareUserId);
	}

	private static String encodeParam(String value) {
		try {
			// String.valueOf turns a missing id into the text "null", which is then encoded. UTF-8
			// is a charset every Java platform must support, so the catch is not expected to run.
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

}
