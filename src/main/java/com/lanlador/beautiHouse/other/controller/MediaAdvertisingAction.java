/*
 * Registers a controller under /mediaAdvert, typed to MediaAdvertising, with an injected
 * IMediaAdvertisingService; it declares no request handlers of its own.
 */
package com.lanlador.beautiHouse.other.controller;

import com.lanlador.beautiHouse.base.action.AbstractAction;
import com.lanlador.beautiHouse.other.model.MediaAdvertising;
import com.lanlador.beautiHouse.other.service.IMediaAdvertisingService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/mediaAdvert")
public class MediaAdvertisingAction extends AbstractAction<MediaAdvertising> {
    
    @Autowired
    private IMediaAdvertisingService MediaAdvertiService;

}
