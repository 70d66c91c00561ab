/*
 * Dagger members injector for NettyClient: it holds a Provider of UploadPointRepository and, in
 * injectMembers, takes one instance from it and writes it into the client's field.
 */
package anda.travel.driver.client;

import anda.travel.driver.data.uploadpoint.UploadPointRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NettyClient_MembersInjector implements MembersInjector<NettyClient> {
  private final Provider<UploadPointRepository> mUploadPointRepositoryProvider;

  public NettyClient_MembersInjector(Provider<UploadPointRepository> mUploadPointRepositoryProvider) {
    this.mUploadPointRepositoryProvider = mUploadPointRepositoryProvider;
  }

  public static MembersInjector<NettyClient> create(Provider<UploadPointRepository> mUploadPointRepositoryProvider) {
    return new NettyClient_MembersInjector(mUploadPointRepositoryProvider);
  }

  @Override
  public void injectMembers(NettyClient instance) {
    // get() runs on every injection, so whether clients share one repository depends on the
    // provider's scope.
    injectMUploadPointRepository(instance, mUploadPointRepositoryProvider.get());
  }

  /**
   * Static, so a component can set the field without an injector instance; it writes a
   * package-private field, which ties this class to NettyClient's package.
   */
  public static void injectMUploadPointRepository(NettyClient instance, UploadPointRepository mUploadPointRepository) {
    instance.mUploadPointRepository = mUploadPointRepository;
  }
}
