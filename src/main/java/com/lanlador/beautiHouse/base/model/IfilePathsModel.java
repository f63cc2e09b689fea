/*
 * Serializable model that exposes a list of file path Strings.
 */
package com.lanlador.beautiHouse.base.model;

import java.io.Serializable;
import java.util.List;

public interface IfilePathsModel extends Serializable{
	 List<String> getFilePaths();
}
