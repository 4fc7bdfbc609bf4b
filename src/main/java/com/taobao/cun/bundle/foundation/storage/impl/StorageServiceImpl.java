/*
 * Hands out storage instances. Each call builds a new StorageCreator from the given option and
 * asks it for a VFS, shared-preferences or external-file storage, so nothing is cached between
 * calls.
 */
package com.taobao.cun.bundle.foundation.storage.impl;

import com.taobao.cun.bundle.foundation.storage.IExFileStorage;
import com.taobao.cun.bundle.foundation.storage.ISpStorage;
import com.taobao.cun.bundle.foundation.storage.IVFSStorage;
import com.taobao.cun.bundle.foundation.storage.StorageCreator;
import com.taobao.cun.bundle.foundation.storage.StorageOption;
import com.taobao.cun.bundle.foundation.storage.StorageService;

/**
 * implement for the StorageService interface
 * @see StorageService
 */
public class StorageServiceImpl implements StorageService {

  @Override
  public IVFSStorage getVFSStorage(StorageOption option) {
    if (option == null) option = new StorageOption();
    StorageCreator creator = new StorageCreator(option);
    return creator.createVFSStorage(2);
  }

  @Override
  public ISpStorage getSpStorage(StorageOption option) {
    if (option == null) option = new StorageOption();
    StorageCreator creator = new StorageCreator(option);
    return creator.createSpStorage();
  }

  @Override
  public IExFileStorage getExFileStorage(StorageOption option) {
    // A null option becomes a default one; this external-file variant builds it with
    // StorageOption.Builder, while the other two use the no-argument constructor.
    if (option == null) option = new StorageOption.Builder().build();
    StorageCreator creator = new StorageCreator(option);
    return creator.createExFileStorage();
  }
}
