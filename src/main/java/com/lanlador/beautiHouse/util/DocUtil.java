/*
 * Renders a FreeMarker template from the classpath folder /docTemplate into a UTF-8 file. The
 * constructor sets up one Configuration, and createDoc loads the named template, creates missing
 * parent directories, writes the output and wraps any failure in a RuntimeException naming
 * fileName.
 */
package com.lanlador.beautiHouse.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import freemarker.template.Configuration;
import freemarker.template.Template;

/**
 * 用 FreeMarker 模板（类路径 /docTemplate/ 下）生成 Word 文档
 */
public class DocUtil {

	private final Configuration configuration;

	public DocUtil() {
		configuration = new Configuration(Configuration.VERSION_2_3_32);
		configuration.setDefaultEncoding("UTF-8");
		configuration.setClassForTemplateLoading(DocUtil.class, "/docTemplate");
	}

	/**
	 * @param dataModel 数据
	 * @param templateName 模板文件名
	 * @param fileName 文档名称
	 * @param outputPath 输出文件的绝对路径
	 */
	public void createDoc(Object dataModel, String templateName, String fileName, String outputPath) {
		try {
			Template template = configuration.getTemplate(templateName);
			File out = new File(outputPath);
			// A bare file name has no parent directory, so getParentFile returns null and no
			// directory is created.
			if (out.getParentFile() != null) {
				out.getParentFile().mkdirs();
			}
			try (Writer writer = new OutputStreamWriter(new FileOutputStream(out), StandardCharsets.UTF_8)) {
				template.process(dataModel, writer);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("生成文档失败: " + fileName, e);
		}
	}
}
