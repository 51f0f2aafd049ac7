/*
 * Contract for loading pages of apps, adding received apps to the list, and opening a row's detail
 * screen.
 */
package com.caldelor.ylk.presentation.softdetail;

import com.caldelor.ylk.presentation.model.dto.SoftDto;

import java.util.ArrayList;

public interface SoftListView {
    void loadSoftList(int lastest, int count);
    void addSoftList(ArrayList<SoftDto> softs);
    void openSoftDetail(int position);
}
