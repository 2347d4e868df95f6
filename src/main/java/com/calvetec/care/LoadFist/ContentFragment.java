package com.calvetec.care.LoadFist;

import androidx.fragment.app.Fragment;

/** The fragment that Load1 adds on its create; it holds no view of its own. */
public class ContentFragment extends Fragment {
}
