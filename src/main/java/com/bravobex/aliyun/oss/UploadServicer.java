/*
 * Uploads the first file of a multipart request to OSS under a random name that keeps the original
 * extension, and returns the file's URL. It returns null for a non-multipart request, a request
 * with no files, or an I/O error. A new client is built for each call and shut down in finally.
 */
package com.bravobex.aliyun.oss;

import com.aliyun.oss.OSS;
import com.aliyun.oss.OSSClientBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 文件上传到 OSS（地址、账号、存储空间见 oss.properties），返回文件的访问地址
 */
@Service
public class UploadServicer implements UploadService {

	private static final Logger LOGGER = Logger.getLogger(UploadServicer.class);

	@Override
	public String fileUpload(HttpServletRequest request, HttpServletResponse response) {
		if (!(request instanceof MultipartHttpServletRequest)) {
			return null;
		}
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		// No file parts means nothing to upload.
		if (multipartRequest.getFileMap().isEmpty()) {
			return null;
		}
		// Only the first entry in the map's iteration order is uploaded; any other files are
		// ignored.
		MultipartFile file = multipartRequest.getFileMap().values().iterator().next();
		String originalName = file.getOriginalFilename();
		// Takes the suffix from the last dot, e.g. "photo.jpg" gives ".jpg"; a name without a dot
		// gives "".
		String suffix = originalName != null && originalName.lastIndexOf('.') >= 0
				? originalName.substring(originalName.lastIndexOf('.')) : "";
		// A random UUID with its dashes removed gives 32 hex characters, so keys for repeated
		// names do not collide.
		String key = OSSConfigConstants.UPLOAD_FILE_PATH + UUID.randomUUID().toString().replace("-", "") + suffix;
		OSS ossClient = new OSSClientBuilder().build(OSSConfigConstants.OSS_ENDPOINT, OSSConfigConstants.ACCESS_KEY_ID,
				OSSConfigConstants.ACCESS_KEY_SECRET);
		try (InputStream in = file.getInputStream()) {
			ossClient.putObject(OSSConfigConstants.BUCKET_READ_WRITE_PUBLIC, key, in);
		} catch (IOException e) {
			// Only IOException is caught; runtime exceptions from putObject propagate, after the
			// finally block still shuts the client down.
			LOGGER.warn("文件上传出错", e);
			return null;
		} finally {
			ossClient.shutdown();
		}
		return OSSConfigConstants.HTTP_HEAD + key;
	}

	/**
	 * 转义 html 特殊字符 &amp; &lt; &gt; &quot; '
	 */
	public String htmlspecialchars(String str) {
		if (str == null) {
			return null;
		}
		// "&" is replaced first so the entities added afterwards are not escaped again: "<"
		// becomes "&lt;", not "&amp;lt;".
		return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&#039;");
	}
}
