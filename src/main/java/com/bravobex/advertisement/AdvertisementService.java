/*
 * Contract for supplying the advertisements that are to be displayed.
 */
package com.bravobex.advertisement;

import java.util.List;

public interface AdvertisementService {

	List<Advertisement> getList();

}
