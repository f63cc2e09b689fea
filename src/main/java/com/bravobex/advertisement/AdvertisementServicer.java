/*
 * Spring-registered service that builds a fresh list of three fixed advertisements on each call.
 * Each one carries a relative image path that Advertisement.toVO later makes absolute.
 */
package com.bravobex.advertisement;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class AdvertisementServicer implements AdvertisementService {
	
	@Override
	public List<Advertisement> getList(){
		ArrayList<Advertisement> result = new ArrayList<Advertisement>();	
		result.add(new Advertisement(1,"加入会员","resource/images/output/tuijian_003.png"));
		result.add(new Advertisement(2,"家的定义","resource/images/output/tuijian_001.png"));
		result.add(new Advertisement(3,"优惠信息","resource/images/output/tuijian_002.png"));
		
		return result;
	}
}
