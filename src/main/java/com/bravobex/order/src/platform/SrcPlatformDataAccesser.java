/*
 * Spring repository that gives SrcPlatform the inherited DataAccesser operations and declares
 * nothing else.
 */
package com.bravobex.order.src.platform;

import com.bravobex.dao.DataAccesser;

import org.springframework.stereotype.Repository;

@Repository
public class SrcPlatformDataAccesser extends DataAccesser<SrcPlatform> implements SrcPlatformDataAccess {

}
