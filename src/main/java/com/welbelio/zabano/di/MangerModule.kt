/*
 * Binds the LocalUserManger interface to LocalUserMangerImpl as one app-wide instance. Hilt must
 * be able to build LocalUserMangerImpl itself, because @Binds only forwards to it.
 */
package com.welbelio.zabano.di

import com.welbelio.zabano.data.manger.LocalUserMangerImpl
import com.welbelio.zabano.domain.manger.LocalUserManger
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class MangerModule {


    @Singleton
    @Binds
    abstract fun bindLocalUserManger(localUserMangerImpl: LocalUserMangerImpl): LocalUserManger


}
