/*
 * Supplies the view given at construction as the graph's QRCodeContract.View; a null view is
 * stored here but fails later, when it is provided.
 */
package anda.travel.driver.module.main.mine.qrcode.dagger;

import anda.travel.driver.module.main.mine.qrcode.QRCodeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class QRCodeModule {
    private QRCodeContract.View view;

    public QRCodeModule(QRCodeContract.View view) {
        this.view = view;
    }

    @Provides
    QRCodeContract.View provideView() {
        return view;
    }
}
