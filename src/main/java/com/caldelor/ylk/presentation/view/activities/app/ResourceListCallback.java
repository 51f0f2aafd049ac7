/*
 * Callback pair for a resource-list request. One method receives the wrapped ResourceListDto
 * result and the other receives the Volley error.
 */
package com.caldelor.ylk.presentation.view.activities.app;

import com.android.volley.VolleyError;
import com.caldelor.ylk.module.message.model.SingleResult;
import com.caldelor.ylk.presentation.model.dto.ResourceListDto;

public interface ResourceListCallback {
    public void onResourceLoaded(SingleResult<ResourceListDto> resources);
    public void onResourceError(VolleyError error);
}
