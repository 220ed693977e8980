/*
 * Single-method callback that is handed a request together with its response.
 */
package com.intellij.error;

import com.intellij.support.response.Response;
import com.intellij.support.request.Request;

public interface Callback
{
	void handle ( Request request, Response response );
}
