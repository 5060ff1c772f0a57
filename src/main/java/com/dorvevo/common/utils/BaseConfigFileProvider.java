package com.dorvevo.common.utils;

import androidx.core.content.FileProvider;

/**
 * The app's FileProvider, declared in the manifest under the authority {@code <package>.fileProvider}.
 */
public class BaseConfigFileProvider extends FileProvider {
}
