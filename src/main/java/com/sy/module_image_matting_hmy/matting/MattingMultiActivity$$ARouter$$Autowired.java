/*
 * Copies MattingMultiActivity's routed extras into its fields when ARouter injects the page: the
 * image uri list, the from-draft flag and the draft entity. The page must be injected before it
 * reads those fields. Each extra must be stored under these keys with a matching type, or the
 * casts fail.
 */
package com.sy.module_image_matting_hmy.matting;

import com.ixlevel.lib_aixiutudata.draft.DraftEntity;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class MattingMultiActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Copies intent extras into the page's fields. The keys must match the companion constants.
   */
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MattingMultiActivity substitute = (MattingMultiActivity)target;
    // Without this extra, null replaces the empty default list.
    substitute.imgUriList = (ArrayList<String>)substitute.getIntent().getSerializableExtra("IMG_URI_LIST");
    // A missing FROM_DRAFT keeps the field's current value, false by default.
    substitute.isFromDraft = substitute.getIntent().getBooleanExtra("FROM_DRAFT", substitute.isFromDraft);
    // A missing DRAFT_DATA leaves draftData null.
    substitute.draftData = (DraftEntity) substitute.getIntent().getSerializableExtra("DRAFT_DATA");
  }
}
