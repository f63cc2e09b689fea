/*
 * Persists app state in one Android SharedPreferences file. Integer settings (list positions, page
 * indexes, flags) are read with a default of -1 or 0 when absent. A RegisteredUser and a
 * CompanyInfo are stored as Java-serialized bytes encoded into Base64 strings. Every setter
 * commits at once, the integer setters through one editor made in the constructor and the object
 * setters through a fresh editor. The object getters reverse the encoding and return null instead
 * of throwing when decoding fails, printing the exception.
 */
package com.android.app.beautyhouse.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.app.beautyhouse.model.CompanyInfo;
import com.android.app.beautyhouse.model.RegisteredUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

import org.apache.commons.codec.binary.Base64;

public class SharePreference {
	public static final String preference = "preference";
	private SharedPreferences sp;
	/**
	 * Created once in the constructor and reused by every integer setter, so each commit writes
	 * whatever that editor has pending.
	 */
	private SharedPreferences.Editor editor;
	private RegisteredUser registeredUser;
	private CompanyInfo companyInfo;
	/**
	 * Key strings for the integer entries; renaming any of them leaves values already saved under
	 * the old key unreadable.
	 */
	private String isCreated = "isCreated";
	private String cityPosition = "cityPosition";
	private String consumblesPosition = "consumblesPosition";
	private String cleanToolsPosition  = "cleanToolsPosition";
	private String firstRefeshOrder  = "firstRefeshOrder";
	private String currentPageIndex  = "currentPageIndex";
	private String historyPageIndex  = "historyPageIndex";
	
	
	public SharePreference(Context context,String preferenceName){
		// Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
		sp=context.getSharedPreferences(preferenceName, 0);
		editor=sp.edit();	
	}
	/*
	 * 获取CityPosition，默认 -1,下同
	 */
	public int getCityPosition(){
		// Returns -1 until setCityPosition has stored a value, which lets callers tell "never
		// chosen" from position 0.
		return sp.getInt(cityPosition,-1);
	}
	
	/*
	 * 设置CityPosition
	 */
	public void setCityPosition(int cityposition){
		editor.putInt(cityPosition, cityposition);
		// commit writes synchronously before returning, so a read right after, even through
		// another instance on the same file, sees the new value.
		editor.commit();
	}
	/*
	 * 
	 * 获取当前页的页号
	 */
	public int getCurrentPageIndex(){
		// Page indexes default to 0, unlike the position settings, which default to -1.
		return sp.getInt(currentPageIndex,0);
	}
	
	/*
	 * 设置当前页的页号
	 */
	public void setCurrentPageIndex(int CurrentPageIndex){
		editor.putInt(currentPageIndex, CurrentPageIndex);
		editor.commit();
	}
	
	/*
	 * 获取历史订单的页号
	 */
	public int getHistoryPageIndex(){
		return sp.getInt(historyPageIndex,0);
	}
	
	/*
	 * 设置历史的页号
	 */
	public void setHistoryPageIndex(int HistoryPageIndex){
		editor.putInt(historyPageIndex, HistoryPageIndex);
		editor.commit();
	}
	
	/*
	 * 第一次刷新订单
	 */
	public int getFirstRefeshOrder(){
		// -1 until setFirstRefeshOrder is called.
		return sp.getInt(firstRefeshOrder,-1);
	}
	
	public void setFirstRefeshOrder(int FirstRefeshOrder){
		editor.putInt(firstRefeshOrder, FirstRefeshOrder);
		editor.commit();
	}
	
	/*
	 * 获取CleanToolsPosition
	 */
	public int getCleanToolsPosition(){
		return sp.getInt(cleanToolsPosition,-1);
	}
	
	/*
	 * 
	 * 设置CleanToolsPosition
	 */
	public void setCleanToolsPosition(int CleanToolsPosition){
		editor.putInt(cleanToolsPosition, CleanToolsPosition);
		editor.commit();
	}
	
	/*
	 * 
	 * 获取ConsumblesPosition
	 */
	public int getConsumblesPosition(){
		return sp.getInt(consumblesPosition,-1);
	}
	
	/*
	 * 设置ConsumblesPosition
	 */
	public void SetConsumblesPosition(int ConsumblesPosition){
		editor.putInt(consumblesPosition, ConsumblesPosition);
		editor.commit();
	}
	
	public int getIsCreated(){
		// -1 until setIsCreated has stored a value.
		return sp.getInt(isCreated,-1);
	}
	
	public void setIsCreated(int iscreated){
		editor.putInt(isCreated, iscreated);
		editor.commit();
	}
	
	public RegisteredUser getRegisteredUser(){
		// Read under the literal key "registeredUser", not one of the key fields, so it must match
		// the key used in setRegisteredUser.
		String productBase64 = sp.getString("registeredUser", "");
    	//读取字节   
        byte[] base64 = Base64.decodeBase64(productBase64.getBytes());   
           //封装到字节流   
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);   
        // Reset first so a failed decode returns null rather than a user read on an earlier call.
        registeredUser = null;
        try {    
        //再次封装   
        ObjectInputStream bis;
		
			// With nothing stored the empty default gives an empty byte array, so this constructor
			// throws an IOException, caught below, and null is returned.
			bis = new ObjectInputStream(bais);
			try {      
                 //读取对象   
                  registeredUser = (RegisteredUser)bis.readObject(); 
                 } catch (ClassNotFoundException e) {   
                 e.printStackTrace();   
              }
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}  
          
        return registeredUser;
	}
	
	public void setRegisteredUser(RegisteredUser registeredUser){
		// RegisteredUser must be Serializable; otherwise writeObject throws
		// NotSerializableException, an IOException, and nothing is stored.
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		try {    
		ObjectOutputStream oos;
			oos = new ObjectOutputStream(baos);
			oos.writeObject(registeredUser); 
	        // Base64 lets the binary serialized form live in a string preference.
	        String productBase64 = new String(Base64.encodeBase64(baos.toByteArray())); 
	  // 将字符串保存到共享文件，写入成功后为true   
	     SharedPreferences.Editor editor = sp.edit(); 
	     editor.putString("registeredUser", productBase64); 
	     editor.commit(); 
		} catch (IOException e) {
			e.printStackTrace();
		} 
  }
	
	public CompanyInfo getCompanyInfo(){
		// Key "companyInfo" must match the key written by setCompanyInfo.
		String productBase64 = sp.getString("companyInfo", "");
    	//读取字节   
        byte[] base64 = Base64.decodeBase64(productBase64.getBytes());   
           //封装到字节流   
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);   
        // Cleared so any failure below yields null instead of a stale object.
        companyInfo = null;
        try {    
        //再次封装   
        ObjectInputStream bis;
		
			bis = new ObjectInputStream(bais);
			try {      
                 //读取对象   
                  companyInfo = (CompanyInfo)bis.readObject(); 
                 } catch (ClassNotFoundException e) {   
                 e.printStackTrace();   
              }
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}  
          
        return companyInfo;
	}
	
	/*
	 * 设置Company基础数据
	 */
	public void setCompanyInfo(CompanyInfo companyInfo){
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		try {    
		ObjectOutputStream oos;
			oos = new ObjectOutputStream(baos);
			// CompanyInfo must be Serializable, or the IOException is printed and the previous
			// stored value stays.
			oos.writeObject(companyInfo); 
	        String productBase64 = new String(Base64.encodeBase64(baos.toByteArray())); 
	  // 将字符串保存到共享文件，写入成功后为true   
	     SharedPreferences.Editor editor = sp.edit(); 
	     editor.putString("companyInfo", productBase64); 
	     editor.commit(); 
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}
	
}
