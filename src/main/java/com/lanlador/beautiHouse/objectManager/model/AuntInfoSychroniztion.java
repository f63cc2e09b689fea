/*
 * On every Spring context refresh, copies aunt records into the servicer store. Each aunt from
 * auntManagerService.getList() whose id has no servicer yet gets a new servicer with the same id,
 * name, remarks and phone number, and the phone number also becomes the username. Servicers that
 * already exist are left as they are, so repeated refreshes create no duplicates.
 */
package com.lanlador.beautiHouse.objectManager.model;

import com.lanlador.beautiHouse.objectManager.service.IAuntManagerService;
import com.lanlador.beautiHouse.util.MD5Util;
import com.bravobex.people.servicer.Servicer;
import com.bravobex.people.servicer.ServicerService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;

public class AuntInfoSychroniztion implements ApplicationListener<ContextRefreshedEvent>{

	@Autowired
	private IAuntManagerService auntManagerService;
	
	@Autowired
	private ServicerService servicerService;
	
	
	@Override
	public void onApplicationEvent(ContextRefreshedEvent event) {
		
		List<AuntInfo> aunts = auntManagerService.getList();
		if(aunts!=null){
			for(AuntInfo aunt : aunts){
				String auntId  = aunt.getId();
				Servicer servicer = servicerService.get(auntId);
				// Only missing servicers are created; an existing servicer is never updated from
				// the aunt record.
				if(servicer==null){
					servicer = new Servicer();
					servicer.setId(auntId);
					
					String sex = aunt.getSex();
					// isMale is set only when sex is non-empty, and is true only for the exact
					// value 男.
					if(StringUtils.isNotEmpty(sex)){
						servicer.setIsMale("男".equals(sex));
					}
					
					
					servicer.setName(aunt.getName());
					
					String phoneNumber = aunt.getPhoneNumber();
					String password = "12346";
					
					// 手机号为11位时，以其后五位作为初始密码
					if(phoneNumber!=null&&phoneNumber.length()==11){
						password  = phoneNumber.substring(6, 11);
					}
					// The password is passed through MD5Util.encypt before it is stored.
					servicer.setPassword(MD5Util.encypt(password));
					servicer.setPhoneNumber(phoneNumber);
					servicer.setRemarks(aunt.getRemarks());
					servicer.setUsername(phoneNumber);
					
					servicerService.save(servicer);
				}
			}
		}
		
		// Printed after the loop, even when getList returned null.
		System.out.println("阿姨信息同步完成");
	}

}
