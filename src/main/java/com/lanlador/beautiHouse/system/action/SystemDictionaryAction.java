/*
 * Spring MVC controller under "systemDictionary" that returns data-dictionary entries as JSON;
 * unlike the other controllers here, it does not extend AbstractAction. Some lookups build
 * SystemDictionary examples in the controller and pass them to getOne or getList. Others forward a
 * key or parent id to dedicated service queries.
 */
package com.lanlador.beautiHouse.system.action;

import com.lanlador.beautiHouse.system.model.SystemDictionary;
import com.lanlador.beautiHouse.system.service.ISystemDictionaryService;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 数据字典控制层
 */
@Controller
@RequestMapping("systemDictionary")
public class SystemDictionaryAction {

    @Autowired
    private ISystemDictionaryService systemDictionaryService;

    /**
     * 查询详细子节点数据字典
     * @param dictionaryKey
     * @return
     */
    @RequestMapping("/getDataDictionary/{dictionaryKey}")
    @ResponseBody
    public List<SystemDictionary> getDataDictionary(@PathVariable Integer dictionaryKey) {
        // This is a two-step lookup. First find the single entry whose sysDictType equals the path
        // key, then return the entries whose parentId is that entry's id. If no matching entry
        // exists for this key, an empty list is returned.
        SystemDictionary dataDictionary = new SystemDictionary();
        // Only sysDictType is set on the fresh example; a path segment that is not an integer
        // fails conversion to Integer before this method runs.
        dataDictionary.setSysDictType(dictionaryKey);

        SystemDictionary parentDataDictionary = systemDictionaryService.getOne(dataDictionary);
        if (parentDataDictionary == null) {
            return new ArrayList<SystemDictionary>();
        }

        SystemDictionary queryDataDictionary = new SystemDictionary();
        queryDataDictionary.setParentId(parentDataDictionary.getId());
        return systemDictionaryService.getList(queryDataDictionary);
    }

    /**
     * Despite its name, this returns the children of the posted entry. Only the body's id is read
     * and copied into parentId of a new example, so posting an entry with id 5 lists the entries
     * whose parentId is 5. The request and response arguments are not read.
     */
    @RequestMapping("/getParentDictionaryById")
    @ResponseBody
    public List<SystemDictionary> getParentDictionary(@RequestBody SystemDictionary d, HttpServletRequest request, HttpServletResponse response){
        SystemDictionary dataDictionary = new SystemDictionary();
        dataDictionary.setParentId(d.getId());
        return systemDictionaryService.getList(dataDictionary);
    }

    @RequestMapping("/getDataDictionary/{dictionaryKey}/getAll")
    @ResponseBody
    public List<SystemDictionary> getDataDictionaryAll(@PathVariable Integer dictionaryKey) {
        return systemDictionaryService.getDataDictionaryAll(dictionaryKey);
    }

    /**
     * pid is read from the request parameter of that name, is null when absent, and is passed to
     * the service unchanged.
     */
    @RequestMapping("/getDataDictionary/getChildDataDictionaryByPId")
    @ResponseBody
    public List<SystemDictionary> getChildDataDictionaryByPId(Integer pid) {
        return systemDictionaryService.getChildDataDictionaryByPId(pid);
    }
}
