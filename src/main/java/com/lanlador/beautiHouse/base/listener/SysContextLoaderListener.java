/*
 * Runs at web-app startup and does two independent jobs. First it sets a Boolean "authorization"
 * attribute in the servlet context by comparing a registration code read from the /system.dll
 * resource with a value derived from this machine's CPU id. Then it copies systemConfig.properties
 * into a SystemConfig, publishes it as SysConfigConstant.config and starts PageSessionListener. An
 * exception in the first job is only printed, and startup goes on.
 */
package com.lanlador.beautiHouse.base.listener;

import com.lanlador.beautiHouse.base.dwr.PageSessionListener;
import com.lanlador.beautiHouse.base.load.ParamLoad;
import com.lanlador.beautiHouse.base.model.RegistrationCode;
import com.lanlador.beautiHouse.base.model.SystemConfig;
import com.lanlador.beautiHouse.constant.SysConfigConstant;
import com.lanlador.beautiHouse.util.DesUtil;
import com.lanlador.beautiHouse.util.GetCpuAndDisk;
import com.lanlador.beautiHouse.util.MD5Util;
import com.lanlador.beautiHouse.util.ThreeDes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Properties;
import java.util.Scanner;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.springframework.web.context.ContextLoaderListener;

public class SysContextLoaderListener extends ContextLoaderListener
  implements ServletContextListener
{
  public void contextInitialized(ServletContextEvent event)
  {
    byte[] keybyte = new byte[8];
    keybyte[0] = 0; keybyte[1] = 0; keybyte[2] = 0; keybyte[3] = 0; keybyte[4] = 0; keybyte[5] = 0; keybyte[6] = 0; keybyte[7] = 0;
    byte[] b = new byte[4096];

    // If the resource is absent, the flag is set to false directly. If any later step throws, the
    // attribute is left unset.
    InputStream is = getClass().getResourceAsStream("/system.dll");
    if (is != null) {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	try {
    		// Copies the whole resource into memory in chunks of up to 4096 bytes.
    		while (true) {
    			int bytes = is.read(b);
    			if (bytes == -1) {
    				break;
    			}
    			baos.write(b, 0, bytes);
    		}
    		is.close();
	    	baos.flush();
	    	baos.close();
	    	byte[] regbytes = baos.toByteArray();
	    	byte[] result = ThreeDes.decryptMode(keybyte, regbytes);
		    // The decrypted bytes must hold a Java-serialized RegistrationCode, or readObject
		    // throws and no flag is set.
		    ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(result));
    	    RegistrationCode register = (RegistrationCode)ois.readObject();
	    	String cpuNo = GetCpuAndDisk.getCpu();
	    	String temp = DesUtil.encrypt(cpuNo, "DES_KEY_PLACEHOLDER");
	    	String code = MD5Util.encypt(temp);
      
	    	// The expected key is the CPU serial, DES-encrypted and then MD5-hashed. Only an exact
	    	// string match sets the flag to true.
	    	if (code.equals(register.getKey())) {
	    		event.getServletContext().setAttribute("authorization", new Boolean(true));
	    	} else {
	    		event.getServletContext().setAttribute("authorization", new Boolean(false));
	    	}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
       
    } else {
      event.getServletContext().setAttribute("authorization", new Boolean(false));
    }

    //将外部的servlet-context存入对象中，方面其他类使用。
    ParamLoad.setServletContext(event.getServletContext());
    String projectPath = event.getServletContext().getRealPath("/");
    projectPath = projectPath.replace("\\", "/");
    // Publishes the web root with forward slashes as the system property "webrootPath", so
    // "C:\app\" becomes "C:/app/".
    System.getProperties().setProperty("webrootPath", projectPath);
    Class<SystemConfig> clss = SystemConfig.class;
    InputStream config_in = getClass().getResourceAsStream("/systemConfig.properties");
    SystemConfig sys = new SystemConfig();
    Properties pro = new Properties();
    try {
    	// A missing properties file leaves the table empty, and a default SystemConfig is still
    	// published.
    	if (config_in != null) {
    		pro.load(config_in);
    	}
    	// Each key is matched by name to a declared field of SystemConfig, and keys with no such
    	// field are skipped. Values are set as the raw Strings from Properties. A non-String field
    	// makes set throw, which stops the loop and skips publishing the config and starting the
    	// listener.
    	Iterator<Object> iterator = pro.keySet().iterator();
    	
    	while (iterator.hasNext()) {
    		Object ss = iterator.next();
    		Field field;
    		try {
    			field = clss.getDeclaredField(ss.toString());
    		} catch (NoSuchFieldException nsfe) {
    			continue;
    		}
    		field.setAccessible(true);
    		field.set(sys, pro.get(ss));
    	}
    	SysConfigConstant.config = sys;

    	PageSessionListener.startListen();
    } catch (Exception e) {
    	e.printStackTrace();
    }
  }

  /**
   * Runs the Windows wmic command and reads two whitespace-separated tokens: the "ProcessorId"
   * header and the first processor's id. Both tokens and the elapsed milliseconds are printed, and
   * the id is returned.
   */
  public String getCPUNo() throws IOException
  {
    long start = System.currentTimeMillis();
    Process process = Runtime.getRuntime().exec(new String[] { "wmic", "cpu", "get", "ProcessorId" });
    process.getOutputStream().close();
    Scanner sc = new Scanner(process.getInputStream());
    String property = sc.next();
    String serial = sc.next();
    System.out.println(property + ": " + serial);
    System.out.println("time:" + (System.currentTimeMillis() - start));
    sc.close();
    return serial;
  }
}
