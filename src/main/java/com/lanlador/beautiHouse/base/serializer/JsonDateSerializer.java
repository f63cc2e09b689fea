/*
 * Jackson serializer that normalizes date-time strings before they are written to JSON.
 */
package com.lanlador.beautiHouse.base.serializer;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * 把数据库中的日期时间字符串（如 2015-06-01 10:00:00.0 或 2015-06-01T10:00:00）输出为 yyyy-MM-dd HH:mm:ss
 */
public class JsonDateSerializer extends JsonSerializer<String> {

	/**
	 * Replaces every T with a space and keeps at most 19 characters, so 2015-06-01T10:00:00.123 is
	 * written as 2015-06-01 10:00:00; shorter strings pass through unchanged, and null is written
	 * as JSON null.
	 */
	@Override
	public void serialize(String value, JsonGenerator gen, SerializerProvider provider) throws IOException {
		if (value == null) {
			gen.writeNull();
			return;
		}
		String text = value.replace('T', ' ');
		if (text.length() > 19) {
			text = text.substring(0, 19);
		}
		gen.writeString(text);
	}
}
