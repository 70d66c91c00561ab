/*
 * Dagger factory for UploadPointRepository: the repository needs no dependencies, so one shared
 * factory instance is returned by create, and each get call builds a new repository.
 */
package anda.travel.driver.data.uploadpoint;

import dagger.internal.Factory;

public final class UploadPointRepository_Factory implements Factory<UploadPointRepository> {
  /**
   * Safe to share because the factory holds no state.
   */
  private static final UploadPointRepository_Factory INSTANCE = new UploadPointRepository_Factory();

  @Override
  public UploadPointRepository get() {
    return provideInstance();
  }

  public static UploadPointRepository provideInstance() {
    return new UploadPointRepository();
  }

  public static UploadPointRepository_Factory create() {
    return INSTANCE;
  }

  public static UploadPointRepository newUploadPointRepository() {
    return new UploadPointRepository();
  }
}
